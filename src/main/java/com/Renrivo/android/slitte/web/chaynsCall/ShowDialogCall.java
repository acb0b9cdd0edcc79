/*
 * Gson model of a dialog request: title, message, buttons, and list options.
 */
package com.Renrivo.android.slitte.web.chaynsCall;

import java.util.ArrayList;

public class ShowDialogCall {

	public enum ButtonTypes {
		NEGATIVE,
		POSITIVE;

		// NEGATIVE is 0, POSITIVE 1.
		public int getValue() {
			return ordinal();
		}
	}

	public static class Dialog {

		private String title;
		private String message;
		private ArrayList<Button> buttons;
		private boolean multiselect;
		private boolean displayMe;

		public String getTitle() {
			return title;
		}

		public String getMessage() {
			return message;
		}

		public boolean isMultiselect() {
			return multiselect;
		}

		public boolean isDisplayMe() {
			return displayMe;
		}

		/**
		 * Returns the text of the first button with a matching type, or null if there are no
		 * buttons or none match. For example, [{type:1,text:OK}] gives OK for POSITIVE and null
		 * for NEGATIVE.
		 */
		public String getButtonText(ButtonTypes _type) {
			if (buttons != null) {
				for (Button button : buttons) {
					if (button.type == _type.getValue()) {
						return button.text;
					}
				}
			}
			return null;
		}

		private static class Button {
			private int type;
			private String text;
		}
	}
}
