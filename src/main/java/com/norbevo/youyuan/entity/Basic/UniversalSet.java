/*
 * Holds two Boolean flags, refuse_video and refuse_audio, that stay null until set; a null must be
 * checked before unboxing to boolean.
 */
package com.norbevo.youyuan.entity.Basic;

public class UniversalSet {
    Boolean refuse_video;
    Boolean refuse_audio;

    public Boolean getRefuse_audio() {
        return refuse_audio;
    }

    public void setRefuse_audio(Boolean refuse_audio) {
        this.refuse_audio = refuse_audio;
    }

    public Boolean getRefuse_video() {
        return refuse_video;
    }

    public void setRefuse_video(Boolean refuse_video) {
        this.refuse_video = refuse_video;
    }
}
