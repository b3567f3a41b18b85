// Stand-in for XUpdate's UpdateError: why an update check failed.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    public UpdateError(String message) {
        super(message);
    }
}
