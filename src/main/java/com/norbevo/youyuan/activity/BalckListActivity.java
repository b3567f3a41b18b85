package com.norbevo.youyuan.activity;

import com.xuexiang.xpage.annotation.Page;

/**
 * Blocked users screen; its list is not in this code.
 */
@Page(name = "黑名单")
public class BalckListActivity extends BlankActivity {
}
