// Stand-in for TRTC's beauty manager: keeps the levels it is given.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int beautyLevel;
    private int whitenessLevel;
    private int ruddyLevel;
    private int faceNarrowLevel;

    /**
     * Levels are only stored; TRTC would apply them to the camera image.
     */
    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(int level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(int level) {
        ruddyLevel = level;
    }

    public int setFaceNarrowLevel(int level) {
        faceNarrowLevel = level;
        return 0;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public int getWhitenessLevel() {
        return whitenessLevel;
    }

    public int getRuddyLevel() {
        return ruddyLevel;
    }

    public int getFaceNarrowLevel() {
        return faceNarrowLevel;
    }
}
