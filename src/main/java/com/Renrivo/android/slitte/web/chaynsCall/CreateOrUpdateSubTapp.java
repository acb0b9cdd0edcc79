/*
 * Registers a sub-tapp with the shared manager after linking it to the tapp of the current tab as
 * its parent.
 */
package com.Renrivo.android.slitte.web.chaynsCall;

import com.Renrivo.android.slitte.data.model.SubTapp;
import com.Renrivo.android.slitte.manager.SubTappManager;
import com.Renrivo.android.slitte.web.NewChaynsRequestHandler;

public class CreateOrUpdateSubTapp extends BaseChaynsCall {

	private SubTapp tapp;

	@Override
	public void call(NewChaynsRequestHandler _requestHandler) {
		if (tapp != null) {
			tapp.setParentTappID(_requestHandler.getTab().getTappID());
			// The name is always rebuilt from the ID, replacing any name sent by the page; an ID
			// of 12 gives "SubTapp12".
			tapp.setName("SubTapp" + tapp.getTappID());
			SubTappManager.getINSTANCE().addSubTapp(tapp);
		}
	}

}
