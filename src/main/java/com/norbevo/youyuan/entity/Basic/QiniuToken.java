/*
 * Public fields for a token, a URL and a key list, all starting empty, not null.
 */
package com.norbevo.youyuan.entity.Basic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QiniuToken implements Serializable {
    public List<String> keys= new ArrayList<>();
    public String token="";
    public String url="";
}
