/*
 * Tests the notice board list, the agreement texts and the question form. NoticeList pages by type
 * and filters by keyword. One test points the proxy at a one-off HttpServer, so that a long Korean
 * text comes back in one reply and must arrive whole. QnA is checked two ways: the question
 * reaches the server's store, and QNAUrlParam builds an encrypted json parameter followed by the
 * plain email.
 */
package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.velsalin.data.NoticeData;
import com.velsalin.utils.Common;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Jobs 23, 25 and 26: the notice board, the agreement texts and a question. */
public class NoticeTest extends HostCase {
	@Test
	@SuppressWarnings("unchecked")
	public void noticesOfOneTypeAndKeywordComePageByPage() {
		init();
		// Page 1 with 2 per page, type 1 and no keyword: three notices match in all, and this page
		// holds the first two.
		VelsaLin.NoticeList(activity, 1, 2, 1, "", listener(Common.OnNoticeListListener.class));
		Call call = answer();
		// This listener's callback is spelled onSuccess, so the name is compared exactly here
		// instead of through success(), which expects OnSuccess.
		assertEquals("onSuccess", call.name);
		assertEquals(3, call.arg(0));
		assertEquals(1, call.arg(1));
		ArrayList<NoticeData> list = (ArrayList<NoticeData>) call.arg(2);
		assertEquals("Privacy policy update", list.get(0).getTitle());
		assertEquals("New store items", list.get(1).getTitle());

		// The keyword "coupon" narrows type 1 to a single notice, id 2.
		VelsaLin.NoticeList(activity, 1, 10, 1, "coupon", listener(Common.OnNoticeListListener.class));
		call = answer();
		assertEquals(1, call.arg(0));
		assertEquals(2, ((ArrayList<NoticeData>) call.arg(2)).get(0).getNoticeID());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void longKoreanNoticeArrivesWhole() throws Exception {
		init();
		// 3000 copies joined by spaces make 14999 characters, or 38999 bytes in UTF-8, before the
		// JSON wrapping.
		String contents = String.join(" ", Collections.nCopies(3000, "공지사항"));
		// The reply is built once and sent with its exact byte length for every request.
		byte[] reply = new JSONObject().put("result", 0).put("TOTAL_COUNT", 1).put("PAGE", 1)
				.put("items", new JSONArray().put(new JSONObject().put("NOTICE_ID", 9).put("CONTENTS", contents)))
				.toString().getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system pick a free port, which is read back below.
		HttpServer board = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		board.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		board.start();
		System.setProperty("http.proxyPort", String.valueOf(board.getAddress().getPort()));
		try {
			VelsaLin.NoticeList(activity, 1, 10, 1, "", listener(Common.OnNoticeListListener.class));
			assertEquals(contents, ((ArrayList<NoticeData>) answer().arg(2)).get(0).getContents());
		} finally {
			// Stopping in finally frees the port even when the assertion fails.
			board.stop(0);
		}
	}

	@Test
	public void noticeListWithoutAReplyIsReported() {
		init();
		// With the server stopped, no reply arrives, and NoticeList reports -999 as the money
		// calls do.
		server.stop();
		VelsaLin.NoticeList(activity, 1, 10, 1, "", listener(Common.OnNoticeListListener.class));
		expect("OnError", -999);
	}

	@Test
	public void termsOfUseAndPrivacyPolicyTexts() {
		init();
		VelsaLin.AgreementList(activity, true, listener(Common.OnAgreementListener.class));
		// true selects the terms of use and false the privacy policy; each text starts with its
		// title line.
		assertTrue(((String) expectAgreement()).startsWith("Terms of use\n"));
		VelsaLin.AgreementList(activity, false, listener(Common.OnAgreementListener.class));
		assertTrue(((String) expectAgreement()).startsWith("Privacy policy\n"));
	}

	@Test
	public void questionIsKeptAndTheInquiryPageAddressIsBuilt() throws Exception {
		init();
		VelsaLin.QnA(activity, EMAIL, "01012345678", "How do I cash out?", listener(Common.OnQNAListener.class));
		expect("OnSuccess");
		// The server keeps each question as "email / number: text".
		assertEquals("[kim@example.com / 01012345678: How do I cash out?]", server.questions().toString());

		// QNAUrl sends no request and returns the page address.
		assertEquals("https://qna-store.example/qna.asp?", VelsaLin.QNAUrl(activity));
		String[] params = VelsaLin.QNAUrlParam(activity, EMAIL).split("&");
		// The json value is ASEncrypt's Base64 output, so it is matched only by pattern; the
		// second parameter is the plain email.
		assertTrue(URLDecoder.decode(params[0], StandardCharsets.UTF_8.name()).matches("json=[A-Za-z0-9+/]+=*"));
		assertEquals("email=" + EMAIL, URLDecoder.decode(params[1], StandardCharsets.UTF_8.name()));
	}

	private Object expectAgreement() {
		Call call = answer();
		assertEquals("OnAgreement", call.name);
		return call.arg(0);
	}
}
