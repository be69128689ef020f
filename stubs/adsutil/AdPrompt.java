// Stand-in for the ad SDK's debug prompt. No debug menu here: a result changes nothing.
package adsutil;

public class AdPrompt {

    public void onResult() {
    }
}
