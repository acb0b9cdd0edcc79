package com.Renrivo.android.slitte;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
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
import java.nio.file.Files;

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
		Intent intent = new Intent(app, WebActivity.class).putExtra(WebActivity.EXTRA_TAB, new Tab(tappID, "https://tapp/" + tappID));
		activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		return (NewChaynsRequestHandler) shadowOf((WebView) activity.findViewById(R.id.web_view)).getJavascriptInterface("requestHandler");
	}

	/** Sends the value with ' for " and returns the last URL loaded, " as '. */
	private String send(NewChaynsRequestHandler handler, int action, String value) {
		handler.handleRequest(("{'action':" + action + ",'value':" + value + "}").replace('\'', '"'));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(handler.getWebView()).getLastLoadedUrl().replace('"', '\'');
	}

	@Test
	public void startsOnTabAndCarriesRequests() {
		NewChaynsRequestHandler handler = open(1);
		handler.handleRequest("text");
		send(handler, 99, "{'key':'k','callback':'got'}");
		assertEquals("https://tapp/1", send(handler, 16, "{'key':'k','callback':'got'}"));
		assertEquals("javascript:got(null)", send(handler, 74, "{'key':'never','callback':'got'}"));
	}

	@Test
	public void reportsMatchingLoadErrors() {
		NewChaynsRequestHandler handler = open(1);
		send(handler, 68, "{'filter':'api','callback':'failed'}");
		shadowOf(handler.getWebView()).getWebViewClient().onReceivedError(null, -2, "down", "https://x/api");
		shadowOf(handler.getWebView()).getWebViewClient().onReceivedError(null, -2, "down", "https://x/img");
		assertEquals("javascript:failed({'url':'https://x/api','code':-2,'description':'down'})", send(handler, 16, "{}"));
	}

	@Test
	public void showsAndHidesFloatingButton() {
		NewChaynsRequestHandler handler = open(1);
		send(handler, 72, "{'enabled':true,'icon':'plus','color':'#102030','colorText':'#ffffff','callback':'clicked'}");
		Button button = activity.findViewById(R.id.fab_button);
		assertEquals("plus", button.getText().toString());
		assertEquals(0xff102030, button.getBackgroundTintList().getDefaultColor());
		assertEquals(0xffffffff, button.getCurrentTextColor());
		button.performClick();
		assertEquals("javascript:clicked(null)", send(handler, 72, "{'enabled':false}"));
		assertEquals(Button.GONE, button.getVisibility());
	}

	@Test
	public void keepsAndRemovesSubTapps() {
		NewChaynsRequestHandler handler = open(1);
		send(handler, 69, "{'tapp':{'tappID':12,'url':'a'}}");
		send(handler, 69, "{'tapp':{'tappID':13,'url':'b'}}");
		send(handler, 69, "{'tapp':{'tappID':12,'url':'c'}}");
		send(handler, 70, "{'tappID':13,'remove':true}");
		assertEquals("[{\"parentTappID\":1,\"name\":\"SubTapp12\",\"tappID\":12,\"url\":\"c\"}]", new Gson().toJson(SubTappManager.getINSTANCE().getSubTapps()));
		assertFalse(activity.isFinishing());
		send(handler, 70, "{'close':true}");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sharesCacheByAccessMode() {
		NewChaynsRequestHandler owner = open(1);
		send(owner, 73, "{'key':'k','object':{'a':{'b':'c'}}}");
		send(owner, 73, "{'key':'p','object':'x','accessMode':'PROTECTED','tappIDs':[2]}");
		send(owner, 73, "{'key':'q','object':'x','accessMode':'PROTECTED'}");
		assertEquals("javascript:got({'object':{'a':{'b':'c'}}})", send(open(2), 74, "{'key':'k','callback':'got'}"));
		String getProtected = "{'key':'p','accessMode':'PROTECTED','callback':'got'}";
		assertEquals("javascript:got({'object':'x'})", send(open(2), 74, getProtected));
		assertEquals("javascript:got(null)", send(open(3), 74, getProtected));
		assertEquals("javascript:got(null)", send(owner, 74, getProtected.replace('p', 'q')));
	}

	@Test
	public void storesRequestedData() throws Exception {
		File served = Files.createTempDirectory("served").toFile();
		for (String type : new String[] {"Ticker", "Album", "Articles", "Tabs"}) {
			Files.writeString(new File(served, type + ".json").toPath(), type);
		}
		int port = dataserver.DataServer.start(served).getAddress().getPort();
		app.getSharedPreferences("settings", 0).edit().putString("dataBaseUrl", "http://127.0.0.1:" + port + "/").commit();
		NewChaynsRequestHandler handler = open(1);
		for (String type : new String[] {"3", "-1", "6", "0"}) {
			send(handler, 32, "{'type':" + type + "}");
		}
		for (int files : new int[] {1, 4}) {
			Robolectric.buildService(SlitteDataService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
			for (int i = 0; i < 100 && app.getFilesDir().list().length < files; i++) {
				Thread.sleep(50);
			}
			assertEquals(files, app.getFilesDir().list().length);
		}
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals("Articles", Files.readString(new File(app.getFilesDir(), "Articles.json").toPath()));
	}

	@Test
	public void picksFriends() throws Exception {
		JSONArray friends = new JSONArray("[{'first_name':'B','last_name':'C','name':'B C','id':'2'},{'id':'3'}]");
		AccessToken.setCurrentAccessToken(new AccessToken(new JSONObject("{'id':'1'}"), friends));
		String request = "{'dialog':{'buttons':[{'type':1,'text':'OK'}],'multiselect':true,'displayMe':true},'callback':'picked','preSelection':['2']}";
		NewChaynsRequestHandler handler = open(1);
		send(handler, 51, request);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		ListView list = (ListView) shadowOf(dialog).getView();
		assertEquals(3, list.getCount());
		assertEquals(1, list.getCheckedItemCount());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("javascript:picked({'buttonType':1,'selection':[{'first_name':'B','last_name':'C','name':'B C','id':'2'}]})", send(handler, 16, "{}"));
		AccessToken.setCurrentAccessToken(null);
		assertEquals("javascript:picked({'buttonType':0,'selection':[]})", send(handler, 51, request));
	}
}
