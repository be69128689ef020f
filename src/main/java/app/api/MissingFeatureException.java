/*
 * An unchecked exception carrying the ApiFeature that was not available; its message is "Missing "
 * followed by the feature's string form.
 */
package app.api;

import features.ApiFeature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final ApiFeature feature;

    public MissingFeatureException(ApiFeature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
