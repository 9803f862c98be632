/*
 * Edits a name prefilled from the arguments and hands the result on through EventBus rather than
 * as an activity result. onCreate reads the name and enables the menu, and onCreateView fills the
 * field. The save item runs saveName, which validates, posts and finishes, in that order.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.param.NameParam;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;

import org.simple.eventbus.EventBus;

/**
 * 修改昵称. Saving posts a NameParam, which MyInfoFragment submits, and closes the screen.
 */
public class InputNameFragment extends BaseAbsFragment {

    private EditText mEtName;
    private String mName;

    public static InputNameFragment newInstance(String name) {
        InputNameFragment fragment = new InputNameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_input_name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mName = getArguments().getString("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mEtName = (EditText) rootView.findViewById(R.id.et_name);
        if (StringUtils.notEmpty(mName)) {
            mEtName.setText(mName);
            // Puts the cursor after the last character, so typing appends to the current name.
            mEtName.setSelection(mName.length());
        }
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_input_name, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            saveName();
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveName() {
        // Trimmed first, so a name of only spaces counts as empty: "  " becomes "" and is rejected
        // with a toast, posting nothing and keeping the screen open.
        String name = mEtName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.getInstance().showInfo(mEtName, R.string.name_not_empty);
            return;
        }
        // The keyboard is hidden while the activity and its window still exist, before finish.
        Utils.getInstance().hideSoftKeyboard(getActivity(), mEtName);
        NameParam param = new NameParam();
        param.name = name;
        // The new name leaves this screen only through this event; no result is set on the
        // activity.
        EventBus.getDefault().post(param);
        getActivity().finish();
    }
}
