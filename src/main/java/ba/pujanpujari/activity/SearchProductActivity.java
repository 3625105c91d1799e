package ba.pujanpujari.activity;

import ba.pujanpujari.common.BaseActivity;

public class SearchProductActivity extends BaseActivity {
}
