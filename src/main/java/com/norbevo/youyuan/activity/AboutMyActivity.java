package com.norbevo.youyuan.activity;

import com.xuexiang.xpage.annotation.Page;

/**
 * About screen; its content is not in this code.
 */
@Page(name = "关于我们")
public class AboutMyActivity extends BlankActivity {
}
