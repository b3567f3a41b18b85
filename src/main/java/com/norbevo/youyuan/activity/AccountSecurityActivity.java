package com.norbevo.youyuan.activity;

import com.xuexiang.xpage.annotation.Page;

/**
 * Account security screen; its content is not in this code.
 */
@Page(name = "账户安全")
public class AccountSecurityActivity extends BlankActivity {
}
