package com.norbevo.youyuan.activity;

import com.xuexiang.xpage.annotation.Page;

/**
 * Sign-in screen; its form is not in this code.
 */
@Page(name = "登录")
public class LoginActivity extends BlankActivity {
}
