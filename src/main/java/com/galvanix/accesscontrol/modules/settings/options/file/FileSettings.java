/*
 * Provides a settings row that reports whether file-system validation passes. onCreateViewHolder
 * inflates the setting_file layout and wraps it in an IssuesViewHolder. That holder's bind makes
 * the row's container forward clicks to this Setting. onClick then runs the validation and writes
 * the result into the row's tvState text. onRegister limits the row to guards whose fragment still
 * has a context.
 */
package com.galvanix.accesscontrol.modules.settings.options.file;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.APIHelper;

public class FileSettings extends Setting {
    private final static String TAG = "FileSettings";

    public FileSettings(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_file,
                parent, false);
        return new IssuesViewHolder(view);
    }

    @Override
    public String getTitle() {
        // The title is the TAG value, "FileSettings".
        return TAG;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is the container the holder registered, so tvState must be a descendant
        // of it for this lookup to succeed.
        TextView state = view.findViewById(R.id.tvState);
        // A null result means validation passed. Any returned Throwable is shown through its
        // toString in the disabled message.
        Throwable error  = APIHelper.doFileSystemValidation(getContext());

        if(error == null){ //if we have no errors on file check
            state.setText("File System Status: Working");
        }else{
            state.setText(String.format("File System Status: Disabled: %s",
                    error.toString()));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Short-circuits when there is no context, so appData is only queried while the fragment
        // is attached.
        return getContext() != null && appData.isGuard(); //Only shown for guards
    }

    public class IssuesViewHolder extends SettingViewHolder {
        @BindView(R.id.container)
        ConstraintLayout lContainer;
        public IssuesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Setting setting) {
            // The Setting itself serves as the click listener, which routes container clicks to
            // onClick above.
            lContainer.setOnClickListener(setting);
        }
    }
}
