/*
 * Wraps one SetData of account settings, combining the hide flags also found in PrivacySet with
 * answer flags and chat, audio and video prices like those in PriceSet.
 */
package com.norbevo.youyuan.entity.Basic;

import java.io.Serializable;

public class UserSet implements Serializable {
    /**
     * Null until setSet_data runs, so getSet_data callers must check before reading any setting.
     */
    SetData set_data;

    public SetData getSet_data() {
        return set_data;
    }

    public void setSet_data(SetData set_data) {
        this.set_data = set_data;
    }

    /**
     * Non-static inner class: it is created as userSet.new SetData() and holds a hidden reference
     * to its UserSet, which Java serialization writes along with it; that works because UserSet is
     * Serializable too.
     */
    public class SetData implements Serializable{
        /**
         * Boolean fields are null until set, while the int prices default to 0.
         */
        Boolean hide_grade;
        Boolean hide_gift;
        Boolean hide_distancea;
        Boolean hide_city;
        /**
         * video_answer and audio_answer are plain Boolean flags beside the prices, with no link
         * between them in this class.
         */
        Boolean video_answer;
        int audio_price;
        Boolean audio_answer;
        int video_price;
        int chat_price;

        public Boolean getHide_grade() {
            return hide_grade;
        }

        public void setHide_grade(Boolean hide_grade) {
            this.hide_grade = hide_grade;
        }

        public Boolean getHide_gift() {
            return hide_gift;
        }

        public void setHide_gift(Boolean hide_gift) {
            this.hide_gift = hide_gift;
        }

        public Boolean getHide_distancea() {
            return hide_distancea;
        }

        public void setHide_distancea(Boolean hide_distancea) {
            this.hide_distancea = hide_distancea;
        }

        public Boolean getHide_city() {
            return hide_city;
        }

        public void setHide_city(Boolean hide_city) {
            this.hide_city = hide_city;
        }

        public int getChat_price() {
            return chat_price;
        }

        public void setChat_price(int chat_price) {
            this.chat_price = chat_price;
        }

        public int getVideo_price() {
            return video_price;
        }

        public void setVideo_price(int video_price) {
            this.video_price = video_price;
        }

        public Boolean getVideo_answer() {
            return video_answer;
        }

        public void setVideo_answer(Boolean video_answer) {
            this.video_answer = video_answer;
        }

        public int getAudio_price() {
            return audio_price;
        }

        public void setAudio_price(int audio_price) {
            this.audio_price = audio_price;
        }

        public Boolean getAudio_answer() {
            return audio_answer;
        }

        public void setAudio_answer(Boolean audio_answer) {
            this.audio_answer = audio_answer;
        }
    }
}
