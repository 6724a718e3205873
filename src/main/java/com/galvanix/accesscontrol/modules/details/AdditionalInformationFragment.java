package com.galvanix.accesscontrol.modules.details;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.information.InformationFragment;

/**
 * The additional information tab: the same page view on the estate's second link.
 */
public class AdditionalInformationFragment extends InformationFragment {

    /**
     * Only the link differs; the web view and its link handling come from InformationFragment.
     */
    @Override
    protected String getLink() {
        return AppData.getInstance().getMobileAppAdditionalInformationLink();
    }
}
