/*
 * Removes a sub-tapp from the shared manager by ID, closes the hosting screen, or both, depending
 * on the two flags.
 */
package com.Renrivo.android.slitte.web.chaynsCall;

import com.Renrivo.android.slitte.WebActivity;
import com.Renrivo.android.slitte.manager.SubTappManager;
import com.Renrivo.android.slitte.web.NewChaynsRequestHandler;

public class CloseOrRemoveSubTapp extends BaseChaynsCall {

	private int tappID;
	private boolean remove;
	private boolean close;

	@Override
	public void call(NewChaynsRequestHandler _requestHandler) {
		// Removal and closing are independent, so a call may remove without closing or close
		// without removing.
		if (remove) {
			SubTappManager.getINSTANCE().removeSubTapp(tappID);
		}
		// Only a WebActivity host is finished; any other activity stays open even when close is
		// set.
		if (close && _requestHandler.getActivity() instanceof WebActivity) {
			_requestHandler.getActivity().finish();
		}
	}
}
