/*
 * Holds three int prices for chat, audio and video; UserSet.SetData carries fields of the same
 * names and types.
 */
package com.norbevo.youyuan.entity.Basic;

public class PriceSet {
   /**
    * Ints cannot be null, so an unset price reads as 0.
    */
   int chat_price;
   int audio_price;
   int video_price;

    public int getChat_price() {
        return chat_price;
    }

    public void setChat_price(int chat_price) {
        this.chat_price = chat_price;
    }

    public int getAudio_price() {
        return audio_price;
    }

    public void setAudio_price(int audio_price) {
        this.audio_price = audio_price;
    }

    public int getVideo_price() {
        return video_price;
    }

    public void setVideo_price(int video_price) {
        this.video_price = video_price;
    }
}
