/*
 * Pairs a MessageDigest with a HashBuilder created for each instance, and hands that builder out
 * through the HashBuilderSource interface.
 */
package app.cache;

import java.security.MessageDigest;

import util.HashBuilder;
import util.HashBuilderSource;

public final class DigestKey implements HashBuilderSource {
    public final MessageDigest digest;
    public final HashBuilder hashBuilder = new HashBuilder();

    public DigestKey(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final HashBuilder getHashBuilder() {
        return hashBuilder;
    }
}
