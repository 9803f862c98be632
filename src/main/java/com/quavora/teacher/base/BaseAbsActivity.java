package com.quavora.teacher.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.quavora.teacher.R;

/**
 * Base screen: a toolbar with a centred title and a back arrow, a hidden line under it, and a
 * container that holds the fragment from getFragment().
 */
public abstract class BaseAbsActivity extends AppCompatActivity {

    protected ActionBar mActionBar;
    protected Toolbar mToolbar;
    protected View mIvTopLine;
    protected TextView mToolbarTitle;

    /**
     * The fragment shown in the container; asked for only on a fresh start.
     */
    protected abstract Fragment getFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mIvTopLine = findViewById(R.id.iv_top_line);

        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        // The centred mToolbarTitle shows the title (the manifest label, or what setTitle sets).
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mToolbarTitle.setText(getTitle());

        // After a restore the fragment manager brings the old fragment back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, getFragment()).commit();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    /**
     * The back arrow closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
