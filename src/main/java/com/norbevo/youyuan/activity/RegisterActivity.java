package com.norbevo.youyuan.activity;

import com.xuexiang.xpage.annotation.Page;

/**
 * Where an unregistered account completes its profile; the form is not in this code.
 */
@Page(name = "完善资料")
public class RegisterActivity extends BlankActivity {
}
