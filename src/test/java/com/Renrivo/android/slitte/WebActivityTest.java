/*
 * Robolectric tests that open WebActivity for a chosen tapp and feed raw JSON requests to its
 * JavaScript handler. They check the script injected back into the WebView, the views that are
 * added, and the state kept in the single-instance managers.
 */
package com.Renrivo.android.slitte;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.*;

import com.Renrivo.android.slitte.data.model.Tab;
import com.Renrivo.android.slitte.manager.SubTappManager;
import com.Renrivo.android.slitte.service.SlitteDataService;
import com.Renrivo.android.slitte.web.NewChaynsRequestHandler;
import com.facebook.AccessToken;
import com.google.gson.Gson;

import java.io.File;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	private Application app = RuntimeEnvironment.getApplication();
	private WebActivity activity;

	private NewChaynsRequestHandler open(int tappID) {
		// Gson fills the private fields, and its lenient parsing accepts unquoted keys and single
		// quotes.
		Tab tab = new Gson().fromJson("{tappID:" + tappID + ",url:'https://t'}", Tab.class);
		activity = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class).putExtra(WebActivity.EXTRA_TAB, tab)).setup().get();
		// The WebView is the content view's first child, and the handler is read back under the
		// name the activity registered.
		return (NewChaynsRequestHandler) shadowOf((WebView) content().getChildAt(0)).getJavascriptInterface("requestHandler");
	}

	private FrameLayout content() {
		return activity.findViewById(android.R.id.content);
	}

	// ' stands for " both ways.
	private String send(NewChaynsRequestHandler handler, int action, String value) {
		handler.handleRequest(("{'action':" + action + ",'value':" + value + "}").replace('\'', '"'));
		// Runs the calls that handleRequest posted to the UI thread before the result is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The last loaded URL minus its prefix is the last injected callback script, or the tab
		// URL if nothing was injected.
		return shadowOf(handler.getWebView()).getLastLoadedUrl().replace("javascript:", "").replace('"', '\'');
	}

	@Test
	public void reportsErrorsAndShowsButton() {
		NewChaynsRequestHandler handler = open(1);
		send(handler, 68, "{'filter':'api','callback':'f'}");
		// Only this failure's URL contains the filter api, so f is called once.
		shadowOf(handler.getWebView()).getWebViewClient().onReceivedError(null, -2, "down", "https://api");
		shadowOf(handler.getWebView()).getWebViewClient().onReceivedError(null, -2, "down", "https://x");
		// This request injects nothing of its own, so the last script is still f with the first
		// error.
		assertEquals("f({'url':'https://api','code':-2,'description':'down'})", send(handler, 72, "{'enabled':true,'icon':'plus','color':'#102030','callback':'g'}"));
		// The button is added after the WebView, so it is the second child.
		Button button = (Button) content().getChildAt(1);
		assertEquals("plus", button.getText().toString());
		// A six-digit hex color parses with full alpha, giving 0xff102030.
		assertEquals(0xff102030, button.getBackgroundTintList().getDefaultColor());
		button.performClick();
		// The click injects g(null), and the empty request then leaves the button gone.
		assertEquals("g(null)", send(handler, 72, "{}"));
		assertEquals(Button.GONE, button.getVisibility());
	}

	@Test
	public void keepsAndRemovesSubTapps() {
		NewChaynsRequestHandler handler = open(1);
		// Tapp 2 is added with a URL, then tapp 3, then tapp 2 again without a URL.
		for (String tapp : new String[] {"2,'url':'a'", "3", "2"}) {
			send(handler, 69, "{'tapp':{'tappID':" + tapp + "}}");
		}
		send(handler, 70, "{'tappID':3,'remove':true}");
		// Adding tapp 2 again replaced the first entry, dropping its URL, and removing tapp 3
		// leaves only tapp 2, with parent tapp 1.
		assertEquals("[{\"parentTappID\":1,\"name\":\"SubTapp2\",\"tappID\":2}]", new Gson().toJson(SubTappManager.getINSTANCE().getSubTapps()));
		// A close request finishes the activity.
		send(handler, 70, "{'close':true}");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startsOnTabAndSharesCache() {
		NewChaynsRequestHandler owner = open(1);
		// Invalid JSON is dropped, and the next request injects nothing, so the tab URL is still
		// the last one loaded.
		owner.handleRequest("text");
		assertEquals("https://t", send(owner, 16, "{'key':'k','callback':'f'}"));
		// Nothing is cached under k yet, so the callback gets null.
		assertEquals("f(null)", send(owner, 74, "{'key':'k','callback':'f'}"));
		send(owner, 73, "{'key':'k','object':{'a':1}}");
		// Protected entry p is readable by tapp 2 as well as by its owner.
		send(owner, 73, "{'key':'p','object':2,'accessMode':'PROTECTED','tappIDs':[2]}");
		// The cache outlives each activity. Gson reads a number into an Object as a double, so 1
		// comes back as 1.0.
		assertEquals("f({'object':{'a':1.0}})", send(open(3), 74, "{'key':'k','callback':'f'}"));
		String get = "{'key':'p','accessMode':'PROTECTED','callback':'f'}";
		assertEquals("f({'object':2.0})", send(open(2), 74, get));
		// Tapp 3 is neither the owner nor listed, so it gets null.
		assertEquals("f(null)", send(open(3), 74, get));
	}

	@Test
	public void storesRequestedData() throws Exception {
		// Reads back the port the server bound.
		int port = dataserver.DataServer.start(new File("src/test/resources/served")).getAddress().getPort();
		// commit writes synchronously, so the service sees the new base URL.
		app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("dataBaseUrl", "http://127.0.0.1:" + port + "/").commit();
		NewChaynsRequestHandler handler = open(1);
		for (String type : new String[] {"3", "6", "0"}) {
			send(handler, 32, "{'type':" + type + "}");
		}
		for (int files : new int[] {1, 4}) {
			// Takes the next recorded service intent and runs that service directly.
			Robolectric.buildService(SlitteDataService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
			// Polls up to 99 times at 50 ms, about five seconds, until the expected file count
			// appears.
			for (int i = 0; i < 99 && app.getFilesDir().list().length < files; i++) {
				Thread.sleep(50);
			}
			// One file after the first run. The second run raises the count to four, the number of
			// types other than All, because a type already saved is replaced rather than added.
			assertEquals(files, app.getFilesDir().list().length);
		}
		assertTrue(new File(app.getFilesDir(), "Articles.json").exists());
	}

	@Test
	public void picksFriends() throws Exception {
		String friend = "{'first_name':'B','last_name':'C','name':'D','id':'2'}";
		// Signs in with an empty user and two friends, the second without an id or a name.
		AccessToken.setCurrentAccessToken(new AccessToken(new JSONObject(), new JSONArray("[" + friend + ",{}]")));
		String request = "{'dialog':{'buttons':[{'type':1,'text':'OK'}],'multiselect':true,'displayMe':true},'callback':'f','preSelection':['2']}";
		NewChaynsRequestHandler handler = open(1);
		send(handler, 51, request);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// displayMe adds the user, so there are three rows.
		assertEquals(3, ((ListView) shadowOf(dialog).getView()).getCount());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Only the friend with id 2 was pre-checked, so the positive button returns that friend
		// alone; the next request injects nothing, leaving that script last.
		assertEquals("f({'buttonType':1,'selection':[" + friend + "]})", send(handler, 16, "{}"));
		AccessToken.setCurrentAccessToken(null);
		// Without a token the login is cancelled, and the page gets button type 0 and an empty
		// selection.
		assertEquals("f({'buttonType':0,'selection':[]})", send(handler, 51, request));
	}
}
