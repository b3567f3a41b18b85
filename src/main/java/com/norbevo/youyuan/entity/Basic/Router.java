/*
 * Plain data holder for a clickable text piece: its text, a colour, a path and a list of
 * parameters. Nothing is checked or defaulted, so any field may be null, and getParams returns the
 * stored list itself rather than a copy.
 */
package com.norbevo.youyuan.entity.Basic;

import java.util.List;

/**
 * A clickable text piece and the action it runs (see Utils.implementRouters).
 */
public class Router {
    String content;
    String text_color;
    String path;
    List<Param> params;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<Param> getParams() {
        return params;
    }

    public void setParams(List<Param> params) {
        this.params = params;
    }

    /**
     * One parameter of the action; all four values are held as strings whatever type names, so any
     * conversion is left to the code that reads them.
     */
    public static class Param {
        String key;
        String param;
        String type;
        String class_name;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
    }
}
