/*
 * Shows the stored account details: onCreateView inflates the layout, binds its text views and
 * fills them from PreferenceStore before returning the view.
 */
package com.britetro.b4kpro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.b4kpro.R;

import utils.PreferenceStore;

public class UserInfoFragment extends Fragment {


    @BindView(R.id.tv_userCode)
    TextView mUserCode;
    @BindView(R.id.tv_expireDate)
    TextView mExpireDate;
    @BindView(R.id.tv_createDate)
    TextView mCreateDate;
    @BindView(R.id.tv_isTrial)
    TextView mIsTrial;
    @BindView(R.id.tv_macAddress)
    TextView mMacAddress;
    @BindView(R.id.tv_version)
    TextView mVersion;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_info, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow bind, since the text view fields are null until then.
        populateUserInfo();
        return rootView;
    }

    public void populateUserInfo() {
        // Each field shows the stored string under its key as is, with no formatting.
        mUserCode.setText(PreferenceStore.getString("username"));
        mExpireDate.setText(PreferenceStore.getString("exp_date"));
        mCreateDate.setText(PreferenceStore.getString("created_at"));
        mIsTrial.setText(PreferenceStore.getString("is_trial"));
        // The version text is a fixed value, not read from the installed package.
        mVersion.setText("1.0");

    }
}
