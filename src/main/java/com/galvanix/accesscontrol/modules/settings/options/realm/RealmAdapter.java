/*
 * RecyclerView adapter that lists Realm model classes with the number of stored objects of each.
 * Callers chain addModel with each class. Each call opens the default Realm, counts rows, appends
 * a name and count pair, and closes the Realm again. The list therefore holds a snapshot taken
 * when each class was added, not a live count.
 */
package com.galvanix.accesscontrol.modules.settings.options.realm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;

import io.realm.Realm;

import java.util.ArrayList;

public class RealmAdapter extends RecyclerView.Adapter<RealmAdapter.ViewHolder> {

    /**
     * Rows in the order addModel added them, one for each class whose count succeeded.
     */
    private ArrayList<RealmAdapterModel> mModels;

    public class RealmAdapterModel {
        private String mModelName;
        private long mModelSize;

        public RealmAdapterModel(String modelName, long modelSize) {
            mModelName = modelName;
            mModelSize = modelSize;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mModelName;
        private TextView mModelEntityCount;

        public ViewHolder(View itemView) {
            super(itemView);
            mModelName = itemView.findViewById(R.id.tv_realm_model);
            mModelEntityCount = itemView.findViewById(R.id.tv_realm_model_entities);
        }

        public void bind(RealmAdapterModel model) {
            mModelName.setText(model.mModelName);
            // Concatenating with an empty string converts the long count to text, e.g. 42 becomes
            // "42".
            mModelEntityCount.setText("" + model.mModelSize);
        }
    }

    // Adapter constructor
    public RealmAdapter() {
        mModels = new ArrayList<RealmAdapterModel>();
    }

    public RealmAdapter addModel(Class clazz){
        // Each getDefaultInstance must be matched by close, which the finally block does even when
        // the query throws.
        Realm localRealm = Realm.getDefaultInstance();
        try {
            long total = -1;
            total = localRealm.where(clazz).count();
            // The class's simple name is the label, e.g. UserContract.
            RealmAdapterModel realmModel =  new RealmAdapterModel(clazz.getSimpleName(), total);
            mModels.add(realmModel);
        } catch(Exception er) {
            // Models that cannot be queried are left out of the list
        } finally {
            localRealm.close();
        }
        // Runs whether or not a row was added, and refreshes the whole list after each call.
        notifyDataSetChanged();
        // Returning the adapter lets calls be chained.
        return this;
    }

    // Pass in layout used by holder
    @Override
    public RealmAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.realm_browser_model, parent, false);
        return new RealmAdapter.ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RealmAdapter.ViewHolder viewHolder, int i) {
        viewHolder.bind(mModels.get(i));
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }
}
