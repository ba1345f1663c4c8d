/*
 * Stand-in for the member server that the library reaches at http://api.example/. It is not the
 * real server: a small HTTP server on 127.0.0.1, written from what the classes in com.velsalin.net
 * send and read. It decrypts each request's "json" payload (the AES of utils.ASEncrypt), acts on
 * its own state in memory, seeded from seed.json beside it, and answers plain JSON. Text messages
 * and temporary passwords are not sent: they go to its log, and a test reads them from this object.
 * The JVM's proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=its port) point the library's
 * host name at it. Start it alone with main(), which prints the port.
 */
package memberserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberServer {
	// Result codes; 0 is success.
	public static final int UNKNOWN_APP = 1;
	public static final int NOT_SIGNED_IN = 10;
	public static final int MEMBER_LEFT = 11;
	public static final int WRONG_LOGIN = 20;
	public static final int EMAIL_TAKEN = 21;
	public static final int NICKNAME_TAKEN = 22;
	public static final int WRONG_CODE = 30;
	public static final int NO_MEMBER_WITH_NUMBER = 31;
	public static final int EMAIL_PHONE_MISMATCH = 32;
	public static final int WRONG_OLD_PASSWORD = 33;
	public static final int OTHER_DEVICE = 34;
	public static final int NO_SUCH_RECORD = 40;
	public static final int NOT_CANCELLABLE = 41;
	public static final int NO_AUTO_PAYMENT = 42;
	public static final int WRONG_CHECK_STRING = 50;
	public static final int UNKNOWN_PATH = 99;

	private static final String BASE_URL = "http://api.example/";
	private static final int CANCELLED = 9;
	private static final byte[] KEY = "VelsaLinMemberK1".getBytes(StandardCharsets.UTF_8);
	private static final byte[] IV = "VelsaLinMemberIV".getBytes(StandardCharsets.UTF_8);

	private final JSONObject apps;
	private final List<JSONObject> members = new ArrayList<>();
	private final List<JSONObject> notices = new ArrayList<>();
	private final JSONArray initNotices;
	private final JSONArray secessionQuestions;
	private final JSONObject agreements;
	private final byte[] placeholder;

	private final Map<String, String> codeByNumber = new HashMap<>();
	private final Map<String, String[]> numberAndCodeByMember = new HashMap<>();
	private final Map<String, String> secessionCodeByMember = new HashMap<>();
	private final Map<String, String> tempPasswordByEmail = new HashMap<>();
	private final Map<String, Integer> deviceIds = new HashMap<>();
	private final Map<Integer, Integer> noticeViews = new HashMap<>();
	private final List<String> questions = new ArrayList<>();
	private final SecureRandom random = new SecureRandom();
	private HttpServer server;

	public MemberServer() throws IOException, JSONException {
		JSONObject seed = new JSONObject(new String(read(MemberServer.class.getResourceAsStream("seed.json")), StandardCharsets.UTF_8));
		apps = seed.getJSONObject("apps");
		addAll(members, seed.getJSONArray("members"));
		addAll(notices, seed.getJSONArray("notices"));
		initNotices = seed.getJSONArray("initNotices");
		secessionQuestions = seed.getJSONArray("secessionQuestions");
		agreements = seed.getJSONObject("agreements");
		placeholder = read(MemberServer.class.getResourceAsStream("placeholder.png"));
	}

	public static void main(String[] args) throws Exception {
		System.out.println("Member server stand-in listening on 127.0.0.1:" + new MemberServer().start());
		Thread.currentThread().join();
	}

	/** Listens on a free port of 127.0.0.1 and returns it. */
	public int start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The last certification code texted to this number, or null. */
	public synchronized String sentCode(String number) {
		return codeByNumber.get(number);
	}

	/** The temporary password set for this email by a password reset, or null. */
	public synchronized String tempPassword(String email) {
		return tempPasswordByEmail.get(email);
	}

	public synchronized int noticeViews(int initNoticeId) {
		return noticeViews.getOrDefault(initNoticeId, 0);
	}

	public synchronized List<String> questions() {
		return new ArrayList<>(questions);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		String type = "application/json; charset=utf-8";
		int status = 200;
		try {
			if ("POST".equals(exchange.getRequestMethod())) {
				JSONObject request = decrypt(form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)).get("json"));
				JSONObject reply;
				try {
					reply = answer(name(path), request.optJSONObject("default"), request.optJSONObject("parameter"));
				} catch (Refused refused) {
					reply = new JSONObject().put("result", refused.code);
				}
				body = reply.toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.startsWith("/agreement/") && agreements.has("agreement" + path.substring(11))) {
				body = agreements.getString("agreement" + path.substring(11)).getBytes(StandardCharsets.UTF_8);
				type = "text/plain; charset=utf-8";
			} else if (isNoticeImage(BASE_URL + path.substring(1))) {
				body = placeholder;
				type = "image/png";
			} else {
				body = new byte[0];
				status = 404;
			}
		} catch (Exception e) {
			log("cannot answer " + path + ": " + e);
			body = new byte[0];
			status = 400;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** "/json/MemberLogin.json.asp" and "//json/AgreementList.json.asp" give the bare name, "/init.asp" gives "init". */
	private static String name(String path) {
		return path.replaceFirst("^/+", "").replaceFirst("^json/", "").replaceFirst("(\\.json)?\\.asp$", "");
	}

	private synchronized JSONObject answer(String name, JSONObject device, JSONObject p) throws JSONException {
		switch (name) {
			case "init":
				if (!apps.has(device.optString("appID")))
					throw new Refused(UNKNOWN_APP);
				return new JSONObject(apps.getJSONObject(device.optString("appID")).toString()).put("result", 0);
			case "MemberOverlapCheck_Email":
				return ok().put("OVERLAP_STATUS", find("MEMBER_EMAIL", p.optString("EMAIL")) != null ? 1 : 0);
			case "MemberOverlapCheck_Nickname":
				return ok().put("OVERLAP_STATUS", find("MEMBER_NICKNAME", p.optString("MEMBER_NICKNAME")) != null ? 1 : 0);
			case "MobileCertificationInsert":
				return sendCode(device, p.optString("MOBILE_NUMBER"));
			case "MobileCertificationCompare":
				return compareCode(device, p.optString("CHECK_STRING"), p.optString("MOBILE_NUMBER"));
			case "MemberInsert":
				return insert(device, p);
			case "MemberLogin": {
				// A member who rejoined with the email of one who left is preferred to the one who left.
				JSONObject member = null;
				for (JSONObject m : members)
					if (m.optString("MEMBER_EMAIL").equals(p.optString("MEMBER_EMAIL")) && m.optString("PWD").equals(p.optString("PWD"))
							&& (member == null || member.optBoolean("IS_SECESSION")))
						member = m;
				if (member == null)
					throw new Refused(WRONG_LOGIN);
				if (member.optBoolean("IS_SECESSION"))
					throw new Refused(MEMBER_LEFT);
				return login(member, device, p);
			}
			case "MemberAutoLogin":
				return login(member(device), device, p);
			case "MemberEmailSearch": {
				JSONObject member = find("MOBILE_NUMBER", p.optString("MOBILE_NUMBER"));
				if (member == null)
					throw new Refused(NO_MEMBER_WITH_NUMBER);
				return ok().put("MEMBER_EMAIL", member.getString("MEMBER_EMAIL"));
			}
			case "MemberPwdFind": {
				JSONObject member = find("MEMBER_EMAIL", p.optString("EMAIL"));
				if (member == null || !member.optString("MOBILE_NUMBER").equals(p.optString("HP")))
					throw new Refused(EMAIL_PHONE_MISMATCH);
				String password = newCode(8);
				member.put("PWD", password).put("IS_TEMP_PWD", 1);
				tempPasswordByEmail.put(member.getString("MEMBER_EMAIL"), password);
				log("temporary password for " + member.getString("MEMBER_EMAIL") + ": " + password);
				return ok();
			}
			case "InitNotice":
				return ok().put("items", initNotices);
			case "InitNoticeViewLogInsert":
				noticeViews.merge(p.optInt("INIT_NOTICE_ID"), 1, Integer::sum);
				return ok();
			case "NoticeList": {
				List<JSONObject> found = new ArrayList<>();
				for (JSONObject notice : notices)
					if (notice.optInt("NOTICE_TYPE") == p.optInt("NOTICE_TYPE")
							&& (notice.optString("TITLE").contains(p.optString("KEYWORD")) || notice.optString("CONTENTS").contains(p.optString("KEYWORD"))))
						found.add(notice);
				return page(newestFirst(found), p);
			}
			case "AgreementList":
				return ok().put("agreement1", BASE_URL + "agreement/1").put("agreement2", BASE_URL + "agreement/2");
			case "QnaInsert":
				questions.add(p.optString("EMAIL") + " / " + p.optString("HP") + ": " + p.optString("QUESTION_CONTENT"));
				return ok();
			case "MemberSecessionQuestionList": {
				JSONArray items = new JSONArray();
				for (int i = 0; i < secessionQuestions.length(); i++)
					items.put(new JSONObject().put("question", secessionQuestions.getString(i)));
				return ok().put("items", items);
			}
			default:
				return answerMember(name, member(device), device, p);
		}
	}

	/** The calls that act for the signed-in member of the request. */
	private JSONObject answerMember(String name, JSONObject member, JSONObject device, JSONObject p) throws JSONException {
		String memberId = member.getString("MEMBER_ID");
		switch (name) {
			case "MemberLogout":
				member.put("LOGIN_KEY", "");
				return ok();
			case "MemberDeviceGoogleIDUpdate":
				member.put("GOOGLE_ID", p.optString("GOOGLE_ID"));
				return ok();
			case "MemberUpdate":
				for (String key : new String[] {"SEX", "BIRTH_YEAR", "BIRTH_MONTH", "BIRTH_DAY"})
					member.put(key, p.optInt(key));
				return ok();
			case "MemberPwdChange":
				if (!member.optString("PWD").equals(p.optString("OLD_PWD")))
					throw new Refused(WRONG_OLD_PASSWORD);
				member.put("PWD", p.optString("NEW_PWD")).put("IS_TEMP_PWD", 0);
				return ok();
			case "MemberLastLoginDeviceCheck":
				if (!deviceKey(device).equals(member.optString("LAST_DEVICE")))
					throw new Refused(OTHER_DEVICE);
				return ok();
			case "MemberView":
				return ok().put("items", new JSONArray().put(view(member)));
			case "MemberRecommenderList":
				return recommended(memberId, p, true);
			case "MemberRecommenderList_2Depth":
				return recommended(p.optString("RECOMMENDER_MEMBER_ID"), p, false);
			case "MoneyChargeList":
				return page(newestFirst(records(member, "charges")), p);
			case "MoneyUseList":
				return page(newestFirst(records(member, "uses")), p);
			case "MoneyUseView":
				return new JSONObject(use(member, "MONEY_USE_ID", p.optInt("MONEY_USE_ID")).toString()).put("result", 0);
			case "StorePurchaseCancel": {
				JSONObject use = use(member, "PURCHASE_INFO_USE_ID", p.optInt("PURCHASE_INFO_USE_ID"));
				int status = use.optInt("USE_STATUS");
				// A store purchase can be cancelled while requested or approved, anything else only while requested.
				if (!(status == 1 || status == 2 && use.optInt("USE_TYPE") == 1))
					throw new Refused(NOT_CANCELLABLE);
				use.put("USE_STATUS", CANCELLED).put("USE_STATUS_TEXT", "Cancelled");
				return ok();
			}
			case "AutoPaymentRequestCancel": {
				JSONObject use = use(member, "MONEY_USE_ID", p.optInt("MONEY_USE_ID"));
				if (!use.optBoolean("IS_AUTO_PAYMENT_REQUEST"))
					throw new Refused(NO_AUTO_PAYMENT);
				use.put("IS_AUTO_PAYMENT_REQUEST", false);
				return ok();
			}
			case "MemberSecessionCertificationNumber": {
				String code = newCode(6);
				secessionCodeByMember.put(memberId, code);
				return ok().put("CERTIFICATION_STRING", code);
			}
			case "MemberSecessionCertificationCompare":
				if (!p.optString("CHECK_STRING").equals(secessionCodeByMember.remove(memberId)))
					throw new Refused(WRONG_CHECK_STRING);
				return leave(member, p);
			case "MemberSecessionInsert":
				return leave(member, p);
			default:
				throw new Refused(UNKNOWN_PATH);
		}
	}

	private JSONObject sendCode(JSONObject device, String number) throws JSONException {
		String code = newCode(6);
		codeByNumber.put(number, code);
		try {
			numberAndCodeByMember.put(member(device).getString("MEMBER_ID"), new String[] {number, code});
		} catch (Refused notSignedIn) {
			// Before sign-up the code is only kept for the number.
		}
		log("text message to " + number + ": certification code " + code);
		return ok();
	}

	private JSONObject compareCode(JSONObject device, String code, String number) throws JSONException {
		if (!number.isEmpty()) {
			if (!code.equals(codeByNumber.get(number)))
				throw new Refused(WRONG_CODE);
			codeByNumber.remove(number);
			boolean rejoin = false;
			for (JSONObject m : members)
				rejoin |= m.optBoolean("IS_SECESSION") && m.optString("MOBILE_NUMBER").equals(number);
			return ok().put("MOBILE_NUMBER", number).put("IS_REJOIN", rejoin ? 1 : 0);
		}
		JSONObject member = member(device);
		String[] sent = numberAndCodeByMember.get(member.getString("MEMBER_ID"));
		if (sent == null || !sent[1].equals(code))
			throw new Refused(WRONG_CODE);
		numberAndCodeByMember.remove(member.getString("MEMBER_ID"));
		codeByNumber.remove(sent[0]);
		member.put("MOBILE_NUMBER", sent[0]);
		return login(member, device, new JSONObject());
	}

	private JSONObject insert(JSONObject device, JSONObject p) throws JSONException {
		if (find("MEMBER_EMAIL", p.optString("MEMBER_EMAIL")) != null)
			throw new Refused(EMAIL_TAKEN);
		if (find("MEMBER_NICKNAME", p.optString("MEMBER_NICKNAME")) != null)
			throw new Refused(NICKNAME_TAKEN);
		int id = 0;
		for (JSONObject m : members)
			id = Math.max(id, m.getInt("MEMBER_ID"));
		JSONObject member = new JSONObject(p, new String[] {"MEMBER_EMAIL", "PWD", "MEMBER_NICKNAME", "GOOGLE_ID", "PUSH_ID", "MOBILE_NUMBER"})
				.put("MEMBER_ID", id + 1).put("INSERT_DATE", now());
		for (String key : new String[] {"SEX", "BIRTH_YEAR", "BIRTH_MONTH", "BIRTH_DAY"})
			member.put(key, p.optInt(key));
		String recommenderNickname = p.optString("RECOMMENDER_MEMBER_NICKNAME");
		JSONObject recommender = recommenderNickname.isEmpty() ? null : find("MEMBER_NICKNAME", recommenderNickname);
		if (recommender != null)
			member.put("RECOMMENDER_MEMBER_ID", recommender.getInt("MEMBER_ID"));
		members.add(member);
		JSONObject item = login(member, device, p).getJSONArray("items").getJSONObject(0);
		return ok().put("MEMBER_ID", item.get("MEMBER_ID")).put("LOGIN_KEY", item.get("LOGIN_KEY")).put("MEMBER_DEVICE_ID", item.get("MEMBER_DEVICE_ID"));
	}

	/** Gives the member a new login key and records the device and the time. */
	private JSONObject login(JSONObject member, JSONObject device, JSONObject p) throws JSONException {
		String deviceKey = deviceKey(device);
		deviceIds.putIfAbsent(deviceKey, deviceIds.size() + 1);
		member.put("LOGIN_KEY", newCode(24)).put("MEMBER_DEVICE_ID", deviceIds.get(deviceKey))
				.put("LAST_DEVICE", deviceKey).put("LAST_LOGIN_DATE", now());
		if (!p.optString("PUSH_ID").isEmpty())
			member.put("PUSH_ID", p.optString("PUSH_ID"));
		JSONObject item = new JSONObject(member, new String[] {"MEMBER_ID", "LOGIN_KEY", "MEMBER_DEVICE_ID", "GOOGLE_ID", "MEMBER_NICKNAME", "IS_TEMP_PWD"})
				.put("MONEY", balance(member));
		return ok().put("items", new JSONArray().put(item));
	}

	private JSONObject view(JSONObject member) throws JSONException {
		JSONObject item = new JSONObject(member, new String[] {"MEMBER_EMAIL", "MEMBER_NICKNAME", "INSERT_DATE", "LAST_LOGIN_DATE",
				"SEX", "BIRTH_YEAR", "BIRTH_MONTH", "BIRTH_DAY", "IS_AUTO_CHARGE"});
		JSONObject recommender = find("MEMBER_ID", member.optString("RECOMMENDER_MEMBER_ID"));
		boolean autoPayment = false;
		for (JSONObject use : records(member, "uses"))
			autoPayment |= use.optBoolean("IS_AUTO_PAYMENT_REQUEST");
		int birthYear = member.optInt("BIRTH_YEAR");
		return item.put("RECOMMENDER_MEMBER_NICKNAME", recommender == null ? "" : recommender.getString("MEMBER_NICKNAME"))
				.put("MONEY", balance(member)).put("IS_AUTO_PAYMENT_REQUEST", autoPayment)
				.put("AGE", birthYear > 0 ? Calendar.getInstance().get(Calendar.YEAR) - birthYear : 0);
	}

	/** The members who named this one as recommender, one page of them. */
	private JSONObject recommended(String recommenderId, JSONObject p, boolean withTheirCount) throws JSONException {
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject m : members) {
			if (!m.optString("RECOMMENDER_MEMBER_ID").equals(recommenderId))
				continue;
			JSONObject item = new JSONObject().put("RECOMMENDER_MEMBER_NICKNAME", m.getString("MEMBER_NICKNAME"))
					.put("INSERT_DATE", m.getString("INSERT_DATE")).put("IS_SECESSION", m.optBoolean("IS_SECESSION"));
			if (withTheirCount) {
				int count = 0;
				for (JSONObject other : members)
					if (other.optString("RECOMMENDER_MEMBER_ID").equals(m.getString("MEMBER_ID")))
						count++;
				item.put("RECOMMENDER_MEMBER_ID", m.getInt("MEMBER_ID")).put("RECOMMENDER_2DEPT_COUNT", count);
			}
			found.add(item);
		}
		return page(found, p);
	}

	private JSONObject leave(JSONObject member, JSONObject p) throws JSONException {
		member.put("IS_SECESSION", true).put("REASON", p.optString("REASON")).put("COMMENT", p.optString("COMMENT"));
		return ok();
	}

	/** The member that the request's memberID and loginKey name; refused when unknown or left. */
	private JSONObject member(JSONObject device) {
		for (JSONObject m : members) {
			if (m.optString("MEMBER_ID").equals(device.optString("memberID")) && !m.optString("LOGIN_KEY").isEmpty()
					&& m.optString("LOGIN_KEY").equals(device.optString("loginKey"))) {
				if (m.optBoolean("IS_SECESSION"))
					throw new Refused(MEMBER_LEFT);
				return m;
			}
		}
		throw new Refused(NOT_SIGNED_IN);
	}

	/** The member, not one who left, whose field holds this value. */
	private JSONObject find(String key, String value) {
		for (JSONObject m : members)
			if (!m.optBoolean("IS_SECESSION") && m.optString(key).equals(value))
				return m;
		return null;
	}

	private JSONObject use(JSONObject member, String key, int id) {
		for (JSONObject use : records(member, "uses"))
			if (use.optInt(key) == id)
				return use;
		throw new Refused(NO_SUCH_RECORD);
	}

	private static List<JSONObject> records(JSONObject member, String kind) {
		List<JSONObject> list = new ArrayList<>();
		JSONArray array = member.optJSONArray(kind);
		if (array != null)
			addAll(list, array);
		return list;
	}

	/** Charges less the uses that were not cancelled. */
	private static int balance(JSONObject member) {
		int money = 0;
		for (JSONObject charge : records(member, "charges"))
			money += charge.optInt("MONEY");
		for (JSONObject use : records(member, "uses"))
			if (use.optInt("USE_STATUS") != CANCELLED)
				money -= use.optInt("MONEY");
		return money;
	}

	private static List<JSONObject> newestFirst(List<JSONObject> list) {
		list.sort(Comparator.comparing((JSONObject o) -> o.optString("INSERT_DATE")).reversed());
		return list;
	}

	/** PAGE counts from 1; the reply carries TOTAL_COUNT, PAGE and that page's items. */
	private static JSONObject page(List<JSONObject> all, JSONObject p) throws JSONException {
		int size = Math.max(1, p.optInt("PAGE_SIZE", 10));
		int page = Math.max(1, p.optInt("PAGE", 1));
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++)
			items.put(all.get(i));
		return ok().put("TOTAL_COUNT", all.size()).put("PAGE", page).put("items", items);
	}

	private boolean isNoticeImage(String url) throws JSONException {
		for (int i = 0; i < initNotices.length(); i++) {
			JSONArray images = initNotices.getJSONObject(i).getJSONArray("IMAGE");
			for (int j = 0; j < images.length(); j++)
				if (images.getJSONObject(j).optString("IMAGE_URL").equals(url))
					return true;
		}
		return false;
	}

	private static String deviceKey(JSONObject device) {
		return device.optString("imei") + "/" + device.optString("mac") + "/" + device.optString("model");
	}

	private static JSONObject ok() throws JSONException {
		return new JSONObject().put("result", 0);
	}

	private String newCode(int length) {
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < length; i++)
			code.append(random.nextInt(10));
		return code.toString();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	private static void log(String line) {
		System.out.println("[member server] " + line);
	}

	private static JSONObject decrypt(String payload) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
		return new JSONObject(new String(cipher.doFinal(Base64.getDecoder().decode(payload)), StandardCharsets.UTF_8));
	}

	private static Map<String, String> form(String body) {
		Map<String, String> fields = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return fields;
	}

	private static void addAll(List<JSONObject> list, JSONArray array) {
		for (int i = 0; i < array.length(); i++)
			list.add(array.optJSONObject(i));
	}

	private static byte[] read(InputStream in) throws IOException {
		try (InputStream input = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			input.transferTo(out);
			return out.toByteArray();
		}
	}

	/** A refusal: the reply is only {"result": code}. */
	private static class Refused extends RuntimeException {
		final int code;

		Refused(int code) {
			super(null, null, false, false);
			this.code = code;
		}
	}
}
