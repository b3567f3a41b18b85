/*
 * Carries option catalogs: string lists for profile fields and their favorite counterparts, graded
 * price lists for chat, audio and video, tags, report reasons, proposal types, city lists and
 * sincerely entries. Each getter returns the stored list itself, not a copy, so a caller that
 * edits it changes this Config.
 */
package com.norbevo.youyuan.entity.Basic;

import java.util.List;

public class Config {
    /**
     * Every list stays null until its setter runs, so readers must check for null before
     * iterating.
     */
    List<String> name;
    List<String> height;
    List<String> figure;
    List<String> emotion_status;
    List<String> education;
    List<String> income;
    /**
     * The favorite_ lists pair by name with height, figure, emotion_status, education and income
     * above.
     */
    List<String> favorite_height;
    List<String> favorite_figure;
    List<String> favorite_emotion_status;
    List<String> favorite_education;
    List<String> favorite_income;
    /**
     * Each price list holds price_item entries pairing an int grade with an int value, for example
     * grade 2 with value 30 in chat_price, so a price is read from value rather than from list
     * position.
     */
    List<price_item> chat_price;
    List<price_item> audio_price;
    List<price_item> video_price;
    List<String> tag;
    List<String> report_reason;
    List<String> proposal_type;
    /**
     * The field shares its name with the inner type sincerely, which Java resolves by context: in
     * this declaration the first sincerely is the type and the second is the field.
     */
    List<sincerely> sincerely;

    public List<String> getAll_cities() {
        return all_cities;
    }

    public void setAll_cities(List<String> all_cities) {
        this.all_cities = all_cities;
    }

    public List<String> getHot_cities() {
        return hot_cities;
    }

    public void setHot_cities(List<String> hot_cities) {
        this.hot_cities = hot_cities;
    }

    /**
     * These two fields are declared after their accessors above; Java lets methods use fields
     * declared later in the class, so the order has no effect.
     */
    List<String> all_cities;
    List<String> hot_cities;

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    public List<String> getHeight() {
        return height;
    }

    public void setHeight(List<String> height) {
        this.height = height;
    }

    public List<String> getFigure() {
        return figure;
    }

    public void setFigure(List<String> figure) {
        this.figure = figure;
    }

    public List<String> getEmotion_status() {
        return emotion_status;
    }

    public void setEmotion_status(List<String> emotion_status) {
        this.emotion_status = emotion_status;
    }

    public List<String> getEducation() {
        return education;
    }

    public void setEducation(List<String> education) {
        this.education = education;
    }

    public List<String> getIncome() {
        return income;
    }

    public void setIncome(List<String> income) {
        this.income = income;
    }

    public List<String> getFavorite_height() {
        return favorite_height;
    }

    public void setFavorite_height(List<String> favorite_height) {
        this.favorite_height = favorite_height;
    }

    public List<String> getFavorite_figure() {
        return favorite_figure;
    }

    public void setFavorite_figure(List<String> favorite_figure) {
        this.favorite_figure = favorite_figure;
    }

    public List<String> getFavorite_emotion_status() {
        return favorite_emotion_status;
    }

    public void setFavorite_emotion_status(List<String> favorite_emotion_status) {
        this.favorite_emotion_status = favorite_emotion_status;
    }

    public List<String> getFavorite_education() {
        return favorite_education;
    }

    public void setFavorite_education(List<String> favorite_education) {
        this.favorite_education = favorite_education;
    }

    public List<String> getFavorite_income() {
        return favorite_income;
    }

    public void setFavorite_income(List<String> favorite_income) {
        this.favorite_income = favorite_income;
    }

    public List<price_item> getChat_price() {
        return chat_price;
    }

    public void setChat_price(List<price_item> chat_price) {
        this.chat_price = chat_price;
    }

    public List<price_item> getAudio_price() {
        return audio_price;
    }

    public void setAudio_price(List<price_item> audio_price) {
        this.audio_price = audio_price;
    }

    public List<price_item> getVideo_price() {
        return video_price;
    }

    public void setVideo_price(List<price_item> video_price) {
        this.video_price = video_price;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public List<String> getReport_reason() {
        return report_reason;
    }

    public void setReport_reason(List<String> report_reason) {
        this.report_reason = report_reason;
    }

    public List<String> getProposal_type() {
        return proposal_type;
    }

    public void setProposal_type(List<String> proposal_type) {
        this.proposal_type = proposal_type;
    }

    public List<sincerely> getSincerely() {
        return sincerely;
    }

    public void setSincerely(List<sincerely> sincerely) {
        this.sincerely = sincerely;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing Config and is created as
     * config.new sincerely(); text holds one string and optionList a list of strings, both null
     * until set.
     */
    public class sincerely {
        String text;
        List<String> optionList;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<String> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<String> optionList) {
            this.optionList = optionList;
        }
    }
    /**
     * Also non-static, so it is built as config.new price_item() and keeps a hidden reference to
     * that Config; grade and value both default to 0.
     */
    public class price_item{
        int grade;
        int value;

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
