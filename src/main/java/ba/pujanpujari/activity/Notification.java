package ba.pujanpujari.activity;

import ba.pujanpujari.common.BaseActivity;

public class Notification extends BaseActivity {
}
