package com.rallevel.alrozo.stub;

/*
 * Stand-in for the Alrozo backend, which cannot be had: a small in-memory HTTP server
 * (com.sun.net.httpserver) answering what the app's request factory sends, in the envelope the app
 * reads: {"successful":"1"|"0", "errorDescription":..., "custId":..., "data":{...}}.
 *
 *   AlrozoServer server = new AlrozoServer().start(0);   // 0 = any free port
 *   System.setProperty("alrozo.api.host", server.getBaseUrl());
 *
 * Paths: the app's API under /androidapi/adr (ApiConfig.getApiBaseUrl()), BI under /bi/data.do,
 * H5 pages (any *.html), uploaded pictures under /photo/. Hosts are not checked: the app's engine
 * rewrites every absolute URL to this server.
 *
 * Stand-in rules (what only the real backend knows gets the plainest rule):
 * - Register: a phone registers once, with the SMS code last sent to it; the password is kept as
 *   given. Customer ids are numbers counted from 10000001.
 * - SMS / voice codes: 6 digits, printed to this server's log instead of being sent. The first code
 *   for a phone needs no picture captcha; every later one needs the captcha last shown (for the
 *   request's deviceId when it sends one). At most 5 codes per phone. count = codes sent so far.
 * - Picture captcha: 4 digits per deviceId, served as a small PNG at /validate/code?deviceId=.
 * - Login: by phone (or id card once one is stored) and password. Login and register issue a token
 *   (response header "token"). A request that names a customer (CUSTOMER_ID) must carry that
 *   customer's token, else HTTP 503 + errorCode 100 (the app's "login expired"); a request that
 *   names none is taken as its token's customer. Logout drops the token.
 * - Maintenance: a flag, off by default. While on, the status call reports it (with the URL of
 *   server_upgrade.html) and every other API call answers successful "2" + errorCode 100.
 * - BI (<action>/data.do, JSON body): every call is stored; each answers with the device's BI
 *   token (issued on first sight of a device, the body's "host" or else "uid").
 * - Register step three, start-line and id-card binding store name and id card on the account,
 *   which /userCenter/index reads back; /checkIdCard succeeds once the account has an id card.
 * - Uploads: files are kept in memory; the answer's data.path (and data.imageUrl) point at them.
 * - The social sites' calls (rewritten here by the app) answer in each site's shape: Weibo OAuth
 *   {"access_token","uid","expires_in"} for any code, Weibo status {"id","text"} when posted with a
 *   token that OAuth issued (else Weibo's error 21332 invalid_access_token), Tencent's authorize
 *   page (implicit grant) a redirect to redirect_uri#access_token=..&expires_in=..&openid=..
 *   &openkey=..&name=..&nick=.., Tencent's post {"ret":0,"data":{"id","time"}} with a token and
 *   openid that page issued (else ret 3), Renren {"response":{...}}.
 * - WeScore (score, sign-in, task answers, invites) and peep: see the section "WeScore and peep".
 * - Mine tab (avatar, invites and wallet, red-bag link, feedback, messages, credit-line
 *   information, version): see the section "Mine tab".
 * - Credit line, authorizations, Taobao, identity and liveness: see the section "credit line and
 *   authorizations".
 * - Home tab (credit, repayments due, menu tiles), ads and location: see the section "home tab, ads,
 *   location".
 * - Every other call: its parameters are recorded; a POST stores them for (path, customer); every
 *   answer's data is what is stored for (path, customer), {} when nothing was (tests may store data
 *   with setData).
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class AlrozoServer {

	public static final String API = "/androidapi/adr";
	private static final int MAX_SMS = 5;

	/** One registered customer. */
	public static class Account {
		public String custId, phone, password, idcard = "", name = "", inviteCode = "";
		public final String created = java.time.LocalDate.now().toString();
	}

	/** One request as received: path without the API prefix, all text parameters, files, JSON body. */
	public static class Req {
		public String method, path, token, json;
		public Map<String, String> params = new LinkedHashMap<String, String>();
		public Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();

		public String get(String key) {
			String v = params.get(key);
			return v == null ? "" : v;
		}
	}

	private static class Resp {
		int status = 200;
		String type = "application/json;charset=UTF-8";
		byte[] body;
		Map<String, String> headers = new LinkedHashMap<String, String>();
	}

	private HttpServer server;
	private final Random random = new Random();
	private final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>(); // custId
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>(); // token -> custId
	private final Map<String, List<String>> smsCodes = new ConcurrentHashMap<String, List<String>>(); // tel
	private final Map<String, String> captchas = new ConcurrentHashMap<String, String>(); // deviceId
	private final Map<String, String> biTokens = new ConcurrentHashMap<String, String>(); // deviceId
	private final List<Req> biCalls = Collections.synchronizedList(new ArrayList<Req>());
	private final List<Req> requests = Collections.synchronizedList(new ArrayList<Req>());
	private final Map<String, JsonObject> stored = new ConcurrentHashMap<String, JsonObject>(); // path|custId
	private final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();
	private volatile boolean maintenance;
	private volatile String maintenanceText = "系统升级中，请稍后再试";
	private int nextCustomer = 10000001;
	private int nextUpload = 1;

	// ------------------------------------------------------------------ life cycle

	public AlrozoServer start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		log("listening on " + getBaseUrl());
		return this;
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The value for the app's setting (system property alrozo.api.host). */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	public static void main(String[] args) throws IOException {
		new AlrozoServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
	}

	// ------------------------------------------------------------------ for tests

	public void setMaintenance(boolean on, String text) {
		maintenance = on;
		if (text != null) {
			maintenanceText = text;
		}
	}

	/** The last SMS code sent to tel, or null. */
	public String lastSmsCode(String tel) {
		List<String> codes = smsCodes.get(tel);
		return codes == null || codes.isEmpty() ? null : codes.get(codes.size() - 1);
	}

	/** The picture captcha last shown to deviceId, or null. */
	public String captchaCode(String deviceId) {
		return captchas.get(deviceId);
	}

	public Account accountByPhone(String phone) {
		for (Account a : accounts.values()) {
			if (a.phone.equals(phone)) {
				return a;
			}
		}
		return null;
	}

	/** Drops every login token (the next call that names a customer gets 503 + errorCode 100). */
	public void expireTokens() {
		tokens.clear();
	}

	public List<Req> getBiCalls() {
		return new ArrayList<Req>(biCalls);
	}

	/** Every request received on path (without the API prefix, e.g. "/indexQuery"). */
	public List<Req> requests(String path) {
		List<Req> list = new ArrayList<Req>();
		synchronized (requests) {
			for (Req r : requests) {
				if (r.path.equals(path)) {
					list.add(r);
				}
			}
		}
		return list;
	}

	/** Stores the data answered on path for custId ("" for calls that name no customer). */
	public void setData(String path, String custId, String json) {
		stored.put(path + "|" + custId, JsonParser.parseString(json).getAsJsonObject());
	}

	// ------------------------------------------------------------------ router

	private void handle(HttpExchange ex) throws IOException {
		Resp resp;
		try {
			Req req = parse(ex);
			resp = route(req);
		} catch (Exception e) {
			e.printStackTrace();
			resp = json(500, envelope("0", "服务器错误", null, null));
		}
		for (Map.Entry<String, String> h : resp.headers.entrySet()) {
			ex.getResponseHeaders().add(h.getKey(), h.getValue());
		}
		ex.getResponseHeaders().add("Content-Type", resp.type);
		ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
		OutputStream out = ex.getResponseBody();
		out.write(resp.body);
		out.close();
	}

	private Resp route(Req req) {
		String p = req.path;
		if (p.endsWith(".html")) {
			if (p.endsWith("/message_center.html")) {
				unread.remove(req.get("custId"));
			}
			return page(p);
		}
		if (p.startsWith("/download/")) {
			return release != null && p.equals("/download/" + release.get("file").getAsString())
					? bytes("application/vnd.android.package-archive", release.get("file").getAsString().getBytes(StandardCharsets.UTF_8))
					: text(404, "not found");
		}
		if (p.startsWith("/photo/")) {
			byte[] b = uploads.get(p.substring("/photo/".length()));
			return b == null ? text(404, "not found") : bytes("image/jpeg", b);
		}
		if (p.endsWith("data.do")) {
			return bi(req);
		}
		if (p.startsWith(API)) {
			p = p.substring(API.length());
			req.path = p;
		}
		requests.add(req);
		log(req.method + " " + p + " " + req.params.keySet());
		if (p.equals("/validate/code")) {
			return captcha(req);
		}
		if (p.equals("/serverMaintenance")) {
			JsonObject data = new JsonObject();
			data.addProperty("isMaintenance", maintenance ? "1" : "0");
			data.addProperty("url", maintenance ? getBaseUrl() + "/h5/server_upgrade.html" : "");
			return ok(null, data);
		}
		if (maintenance) {
			JsonObject page = new JsonObject();
			page.addProperty("url", getBaseUrl() + "/h5/server_upgrade.html");
			JsonObject o = envelope("2", maintenanceText, null, page);
			o.addProperty("errorCode", 100);
			return json(200, o);
		}
		String custId = req.get("CUSTOMER_ID");
		String tokenOwner = tokens.get(req.token == null ? "" : req.token);
		if (!custId.isEmpty() && !custId.equals(tokenOwner)) {
			JsonObject o = envelope("0", "登录已失效，请重新登录", null, null);
			o.addProperty("errorCode", 100);
			return json(503, o);
		}
		if (custId.isEmpty() && tokenOwner != null) {
			custId = tokenOwner;
		}
		switch (p) {
		case "/grsz/sendSMSCode":
		case "/grsz/sendVoiceCode":
			return sendCode(req);
		case "/register/register_one":
			return register(req);
		case "/loginNew/loginInit":
			return login(req);
		case "/loginNew/logout":
			tokens.remove(req.token == null ? "" : req.token);
			return ok(null, new JsonObject());
		case "/userCenter/index":
			return userCenter(custId);
		case "/oauth2/access_token":
		case "/2/statuses/update.json":
		case "/cgi-bin/oauth2/authorize":
		case "/shareTencentAction":
		case "/shareRenrenAction":
			return share(req);
		case "/checkIdCard":
			Account account = accounts.get(custId);
			return account != null && !account.idcard.isEmpty() ? ok(custId, new JsonObject())
					: json(200, envelope("0", "请先填写身份信息", null, null));
		case "/register/register_three":
		case "/promote/bindIdCard":
			return saveIdentity(req, custId);
		case "/wescore/index":
		case "/wescore/signindate":
		case "/wescore/signin":
		case "/wescore/answer":
		case "/wescore/invite":
		case "/voyeur/calcn":
		case "/voyeur/history":
			return weScore(req, custId);
		case "/paymentKuaijie/payment/weixin/repay":
		case "/proofOfEarn":
			return browser(req, custId);
		case "/bankList":
		case "/addCustomerBankCard":
		case "/bank":
		case "/cardListBycid":
		case "/masterQuery":
		case "/loanInterest":
		case "/loanApplication":
		case "/investorInfoV2":
		case "/masterenterConsumeQuery":
		case "/check":
		case "/confrimApply":
		case "/checkNumberForRechargeFlow":
		case "/rechargeFlowPay":
		case "/orderDetail":
		case "/consumeIndex":
		case "/findPayPassword":
		case "/productPay":
			return loan(req, custId);
		case "/grsz/uploadPic":
		case "/inviteInfo":
		case "/money":
		case "/redLink":
		case "/feedback":
		case "/message":
		case "/creditLineInformation":
		case "/version/index":
			return mine(req, custId);
		case "/creditstartline":
		case "/platform/grantauth/customer":
		case "/promote/getPromoteHistory":
		case "/phoneBook/v2/receiveExternalInfo":
		case "/promote/bindTaobao":
		case "/TestTaobao/config":
		case "/taobao.json":
		case "/TestTaobao/servlet/PushCookieServlet":
		case "/base64Upload":
		case "/saveAuthIdentity":
		case "/saveAuthFindState":
		case "/isIdentityAuth":
			return credit(req, custId);
		case "/indexQuery":
		case "/repaymentNum":
		case "/consumeEnter":
		case "/adsQuota":
		case "/ads/ads/getAds":
		case "/ads/ads/getNextAds":
		case "/adRefresh":
		case "/adModule":
		case "/productFind":
		case "/adLocal":
		case "/adProduct":
		case "/adQQ":
		case "/location":
			return home(req, custId);
		default:
			if (p.startsWith("/liveness/")) {
				return liveness(req);
			}
			return generic(req, custId);
		}
	}

	// ------------------------------------------------------------------ handlers

	private Resp captcha(Req req) {
		String code = String.format("%04d", random.nextInt(10000));
		captchas.put(req.get("deviceId"), code);
		log("captcha for device " + req.get("deviceId") + ": " + code);
		return bytes("image/png", png(code));
	}

	private Resp sendCode(Req req) {
		String tel = req.get("tel");
		List<String> sent = smsCodes.get(tel);
		int count = sent == null ? 0 : sent.size();
		JsonObject data = new JsonObject();
		if ("8".equals(req.get("sourceFlag")) && accountByPhone(tel) != null) {
			data.addProperty("count", count);
			data.addProperty("isSend", "");
			data.addProperty("status", 2);
			return json(200, envelope("0", "该手机号已注册", null, data));
		}
		if (count > 0 && !checkCaptcha(req.get("deviceId"), req.get("validateCode"))) {
			return json(200, envelope("2", "图片验证码错误", null, null));
		}
		if (count >= MAX_SMS) {
			data.addProperty("count", count);
			data.addProperty("isSend", "no");
			data.addProperty("status", 1);
			return json(200, envelope("1", "获取验证码太频繁", null, data));
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.computeIfAbsent(tel, k -> Collections.synchronizedList(new ArrayList<String>())).add(code);
		log((req.path.contains("Voice") ? "voice" : "SMS") + " code to " + tel + ": " + code);
		data.addProperty("count", count + 1);
		data.addProperty("isSend", "yes");
		data.addProperty("status", 1);
		return ok(null, data);
	}

	private boolean checkCaptcha(String deviceId, String code) {
		if (code.isEmpty()) {
			return false;
		}
		for (Map.Entry<String, String> e : captchas.entrySet()) {
			if ((deviceId.isEmpty() || deviceId.equals(e.getKey())) && code.equalsIgnoreCase(e.getValue())) {
				captchas.remove(e.getKey());
				return true;
			}
		}
		return false;
	}

	private Resp register(Req req) {
		String phone = req.get("phone");
		String code = req.get("code");
		if (phone.isEmpty() || req.get("independentPassword").isEmpty()) {
			return json(200, envelope("0", "请填写手机号和密码", null, null));
		}
		if (accountByPhone(phone) != null) {
			return json(200, envelope("0", "该手机号已注册", null, null));
		}
		if (code.isEmpty() || !code.equals(lastSmsCode(phone))) {
			return json(200, envelope("0", "短信验证码错误", null, null));
		}
		smsCodes.remove(phone);
		Account a = new Account();
		synchronized (this) {
			a.custId = String.valueOf(nextCustomer++);
		}
		a.phone = phone;
		a.password = req.get("independentPassword");
		a.inviteCode = req.get("inviteCode");
		accounts.put(a.custId, a);
		log("registered " + phone + " as " + a.custId);
		JsonObject data = new JsonObject();
		data.addProperty("custId", a.custId);
		data.addProperty("phone", phone);
		Resp r = ok(a.custId, data);
		r.headers.put("token", issueToken(a.custId));
		return r;
	}

	private Resp login(Req req) {
		Account a = null;
		String phone = req.get("phoneNum");
		String idcard = req.get("idcard");
		for (Account x : accounts.values()) {
			if ((!phone.isEmpty() && x.phone.equals(phone)) || (!idcard.isEmpty() && x.idcard.equalsIgnoreCase(idcard))) {
				a = x;
			}
		}
		JsonObject data = new JsonObject();
		if (a == null) {
			data.addProperty("status", 3);
			return json(200, envelope("0", "该账号未注册", null, data));
		}
		if (!a.password.equals(req.get("password"))) {
			data.addProperty("status", 1);
			data.addProperty("isTruePassword", "0");
			return json(200, envelope("0", "账号或密码错误", a.custId, data));
		}
		data.addProperty("status", -2);
		data.addProperty("isPassword", "1");
		data.addProperty("isTruePassword", "1");
		data.addProperty("headPicPath", "");
		Resp r = ok(a.custId, data);
		r.headers.put("token", issueToken(a.custId));
		return r;
	}

	private String issueToken(String custId) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, custId);
		return token;
	}

	private Resp userCenter(String custId) {
		Account a = accounts.get(custId);
		if (a == null) {
			return json(200, envelope("0", "用户不存在", null, null));
		}
		JsonObject data = new JsonObject();
		data.addProperty("customerid", a.custId);
		data.addProperty("phone", a.phone);
		data.addProperty("phoneNum", a.phone);
		data.addProperty("name", a.name);
		data.addProperty("idcard", a.idcard);
		data.addProperty("url", avatars.getOrDefault(a.custId, ""));
		return ok(a.custId, data);
	}

	private Resp saveIdentity(Req req, String custId) {
		Account a = accounts.get(custId);
		if (a != null) {
			String name = req.get("name");
			String idcard = req.params.containsKey("idCardNo") ? req.get("idCardNo") : req.get("idcard");
			if (!name.isEmpty()) {
				a.name = name;
			}
			if (!idcard.isEmpty()) {
				a.idcard = idcard;
			}
		}
		return generic(req, custId);
	}

	private final java.util.Set<String> weiboTokens = ConcurrentHashMap.newKeySet();
	private final Map<String, String> tencentTokens = new ConcurrentHashMap<String, String>(); // token -> openid

	private Resp share(Req req) {
		JsonObject o = new JsonObject();
		if (req.path.equals("/cgi-bin/oauth2/authorize")) {
			// Implicit grant: the user agrees at once; the token rides on the redirect's fragment.
			String token = UUID.randomUUID().toString().replace("-", "");
			String openid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
			tencentTokens.put(token, openid);
			Resp r = text(302, "");
			r.headers.put("Location", req.get("redirect_uri") + "#access_token=" + token + "&expires_in=604800&openid="
					+ openid + "&openkey=" + Math.abs(token.hashCode()) + "&name=t" + tencentTokens.size() + "&nick=t" + tencentTokens.size());
			return r;
		} else if (req.path.equals("/shareTencentAction")) {
			boolean known = req.get("openid").equals(tencentTokens.get(req.get("access_token")));
			o.addProperty("ret", known ? 0 : 3);
			o.addProperty("msg", known ? "ok" : "invalid access_token");
			o.addProperty("errcode", 0);
			if (known) {
				JsonObject post = new JsonObject();
				post.addProperty("id", String.valueOf(requests.size()));
				post.addProperty("time", System.currentTimeMillis() / 1000);
				o.add("data", post);
			}
		} else if (req.path.equals("/shareRenrenAction")) {
			JsonObject status = new JsonObject();
			status.addProperty("content", req.get("content"));
			o.add("response", status);
		} else if (req.path.equals("/oauth2/access_token")) {
			String token = UUID.randomUUID().toString().replace("-", "");
			weiboTokens.add(token);
			o.addProperty("access_token", token);
			o.addProperty("uid", String.valueOf(Math.abs(req.get("code").hashCode())));
			o.addProperty("expires_in", 86400);
		} else if (!weiboTokens.contains(req.get("access_token"))) {
			o.addProperty("error", "invalid_access_token");
			o.addProperty("error_code", 21332);
			o.addProperty("request", req.path);
		} else {
			o.addProperty("id", requests.size());
			o.addProperty("text", req.get("status"));
		}
		return json(200, o);
	}

	private Resp bi(Req req) {
		biCalls.add(req);
		log("BI " + req.params);
		String device = !req.get("host").isEmpty() ? req.get("host") : req.get("uid");
		String token = biTokens.computeIfAbsent(device, k -> UUID.randomUUID().toString().replace("-", ""));
		JsonObject data = new JsonObject();
		data.addProperty("token", token);
		return ok(null, data);
	}

	private Resp generic(Req req, String custId) {
		String key = req.path + "|" + custId;
		JsonObject data = stored.get(key);
		if ("POST".equals(req.method)) {
			if (data == null) {
				data = new JsonObject();
				stored.put(key, data);
			}
			for (Map.Entry<String, String> e : req.params.entrySet()) {
				if (!e.getKey().equals("CUSTOMER_ID") && !e.getKey().equals("sign") && !e.getKey().equals("json")) {
					data.addProperty(e.getKey(), e.getValue());
				}
			}
			if (req.json != null) {
				JsonElement body = JsonParser.parseString(req.json);
				data.add("json", body);
			}
			for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
				String path;
				synchronized (this) {
					path = "upload/" + (nextUpload++) + ".jpg";
				}
				uploads.put(path, f.getValue());
				data.addProperty("path", path);
				data.addProperty("imageUrl", getBaseUrl() + "/photo/" + path);
			}
			if (req.params.containsKey("image")) {
				String path;
				synchronized (this) {
					path = "upload/" + (nextUpload++) + ".jpg";
				}
				uploads.put(path, java.util.Base64.getMimeDecoder().decode(req.get("image")));
				data.remove("image");
				data.addProperty("path", path);
				data.addProperty("imageUrl", getBaseUrl() + "/photo/" + path);
			}
		}
		return ok(custId.isEmpty() ? null : custId, data == null ? new JsonObject() : data);
	}

	private Resp page(String path) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		String body = path.endsWith("server_upgrade.html") ? maintenanceText : name;
		String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
				+ "</title></head><body><h1>" + name + "</h1><p>" + body + "</p></body></html>";
		Resp r = text(200, html);
		r.type = "text/html;charset=UTF-8";
		return r;
	}

	// ------------------------------------------------------------------ WeScore and peep

	/*
	 * WeScore and peep rules (stand-in for what only the real backend knows):
	 * - Every customer starts with 300 points (the app greets a new account with "We积分+300").
	 * - /wescore/index: data = what a test stored for the path with setData (the task of the day:
	 *   isHavetaskWall, taskWallId, questionType 1 picture / 3 text, questionContent, defaultPrompt)
	 *   plus time (today, yyyyMMdd), wescore, and for the task answerNum (answers received),
	 *   isHaveAnswer, answerContent and picPath (this customer's answer).
	 * - /wescore/signindate: data.signdatetotal = the days the customer signed in (yyyy-MM-dd).
	 * - /wescore/signin: once a day, earns 2 points; a second one the same day answers successful
	 *   "0". data.wescore = the new score.
	 * - /wescore/answer: one answer per task and customer, earns 50 points; data.path = the picture.
	 * - /wescore/invite: earns 30 points.
	 * - /voyeur/calcn (jsonData = the contacts, [{name, phone}]): a peek costs 100 points
	 *   (responseCode 2 below that); the friends are the contacts whose phone is a registered
	 *   customer (responseCode 3 when none, nothing charged). They join the customer's peep history,
	 *   newest first, which the answer lists (responseCode 1). A friend's medal "card" is "1" once the
	 *   account has an id card; the stand-in knows no credit limits, so amount is "0".
	 * - /voyeur/history: responseCode 1 with the history, 0 before the first peek.
	 */
	private static class WeScore {
		int points = 300;
		final List<String> signDays = new ArrayList<String>();
		final Map<String, JsonObject> answers = new LinkedHashMap<String, JsonObject>(); // taskWallId
		final List<JsonObject> peeps = new ArrayList<JsonObject>();
	}

	private final Map<String, WeScore> weScores = new ConcurrentHashMap<String, WeScore>(); // custId
	private final Map<String, Integer> answerCounts = new ConcurrentHashMap<String, Integer>(); // taskWallId

	private synchronized Resp weScore(Req req, String custId) {
		if (accounts.get(custId) == null) {
			return json(200, envelope("0", "请先登录", null, null));
		}
		WeScore ws = weScores.computeIfAbsent(custId, k -> new WeScore());
		String today = java.time.LocalDate.now().toString();
		JsonObject data = new JsonObject();
		switch (req.path) {
		case "/wescore/index": {
			JsonObject task = stored.get(req.path + "|" + custId);
			if (task != null) {
				data = task.deepCopy();
			}
			String taskId = data.has("taskWallId") ? data.get("taskWallId").getAsString() : "";
			JsonObject answer = ws.answers.get(taskId);
			data.addProperty("time", today.replace("-", ""));
			data.addProperty("wescore", ws.points);
			data.addProperty("answerNum", answerCounts.containsKey(taskId) ? answerCounts.get(taskId) : 0);
			data.addProperty("isHaveAnswer", answer != null);
			if (answer != null) {
				data.add("answerContent", answer.get("answerContent"));
				data.add("picPath", answer.get("picPath"));
			}
			return ok(custId, data);
		}
		case "/wescore/signindate": {
			com.google.gson.JsonArray days = new com.google.gson.JsonArray();
			for (String d : ws.signDays) {
				days.add(d);
			}
			data.add("signdatetotal", days);
			return ok(custId, data);
		}
		case "/wescore/signin":
			if (ws.signDays.contains(today)) {
				return json(200, envelope("0", "今天已经签到过了", custId, null));
			}
			ws.signDays.add(today);
			ws.points += 2;
			data.addProperty("wescore", ws.points);
			return ok(custId, data);
		case "/wescore/answer": {
			String taskId = req.get("taskWallId");
			if (ws.answers.containsKey(taskId)) {
				return json(200, envelope("0", "这道题已经回答过了", custId, null));
			}
			JsonObject answer = new JsonObject();
			answer.addProperty("answerContent", req.get("answerContent"));
			String path = "";
			for (byte[] file : req.files.values()) {
				path = "upload/" + (nextUpload++) + ".jpg";
				uploads.put(path, file);
			}
			answer.addProperty("picPath", path);
			ws.answers.put(taskId, answer);
			answerCounts.merge(taskId, 1, Integer::sum);
			ws.points += 50;
			data.addProperty("wescore", ws.points);
			data.addProperty("path", path);
			return ok(custId, data);
		}
		case "/wescore/invite":
			ws.points += 30;
			data.addProperty("wescore", ws.points);
			return ok(custId, data);
		default:
			return voyeur(req, custId, ws);
		}
	}

	private Resp voyeur(Req req, String custId, WeScore ws) {
		JsonObject o = envelope("1", "", custId, null);
		if (req.path.equals("/voyeur/calcn")) {
			List<JsonObject> found = new ArrayList<JsonObject>();
			JsonElement contacts = JsonParser.parseString(req.get("jsonData").isEmpty() ? "[]" : req.get("jsonData"));
			for (JsonElement e : contacts.getAsJsonArray()) {
				JsonObject contact = e.getAsJsonObject();
				Account friend = contact.has("phone") ? accountByPhone(contact.get("phone").getAsString()) : null;
				if (friend == null || friend.custId.equals(custId)) {
					continue;
				}
				JsonObject item = new JsonObject();
				item.addProperty("name", contact.has("name") ? contact.get("name").getAsString() : friend.name);
				item.addProperty("time", java.time.LocalDate.now().toString());
				item.addProperty("amount", "0");
				item.add("lable", new com.google.gson.JsonArray());
				com.google.gson.JsonArray medals = new com.google.gson.JsonArray();
				JsonObject card = new JsonObject();
				card.addProperty("name", "card");
				card.addProperty("value", friend.idcard.isEmpty() ? "0" : "1");
				medals.add(card);
				item.add("medals", medals);
				found.add(item);
			}
			if (ws.points < 100) {
				o.addProperty("responseCode", "2");
				o.addProperty("info", "We积分不足100，快去赚积分吧");
				return json(200, o);
			}
			if (found.isEmpty()) {
				o.addProperty("responseCode", "3");
				o.addProperty("info", "通讯录里还没有好友注册");
				return json(200, o);
			}
			ws.points -= 100;
			ws.peeps.addAll(0, found);
		} else if (ws.peeps.isEmpty()) {
			o.addProperty("responseCode", "0");
			o.addProperty("info", "还没有偷窥过");
			return json(200, o);
		}
		com.google.gson.JsonArray list = new com.google.gson.JsonArray();
		for (JsonObject item : ws.peeps) {
			list.add(item);
		}
		o.addProperty("responseCode", "1");
		o.addProperty("info", "");
		o.add("data", list);
		return json(200, o);
	}

	// ------------------------------------------------------------------ in-app browser

	/*
	 * In-app browser rules (stand-in for what only the real backend knows):
	 * - /paymentKuaijie/payment/weixin/repay (orderno): WeChat prepay for a repayment order. One
	 *   prepay id per order, issued on first sight ("wx" + 28 digits); data.result = {package:
	 *   "prepay_id=<id>", nonceStr (32 hex), timeStamp (seconds)}. No orderno: successful "0".
	 * - /proofOfEarn (type, picture): the picture is kept like any upload; data = its URL (text).
	 */
	private final Map<String, String> prepayIds = new ConcurrentHashMap<String, String>(); // orderno

	private Resp browser(Req req, String custId) {
		if (req.path.equals("/proofOfEarn")) {
			generic(req, custId);
			JsonObject saved = stored.get(req.path + "|" + custId);
			JsonObject o = envelope("1", "", custId, null);
			o.addProperty("data", saved != null && saved.has("imageUrl") ? saved.get("imageUrl").getAsString() : "");
			return json(200, o);
		}
		String orderno = req.get("orderno");
		if (orderno.isEmpty()) {
			return json(200, envelope("0", "订单号不能为空", null, null));
		}
		String prepayId = prepayIds.computeIfAbsent(orderno,
				k -> "wx" + String.format("%014d%014d", random.nextInt(Integer.MAX_VALUE), random.nextInt(Integer.MAX_VALUE)));
		JsonObject result = new JsonObject();
		result.addProperty("package", "prepay_id=" + prepayId);
		result.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
		result.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
		JsonObject data = new JsonObject();
		data.add("result", result);
		return ok(custId, data);
	}

	// ------------------------------------------------------------------ elite loan, bank cards, top-up, credit pay

	/*
	 * Elite loan, bank card, top-up and credit-pay rules (stand-in for what only the real backend
	 * knows):
	 * - /bankList: the banks of BANKS, the same for every investor (no logos are served).
	 * - /addCustomerBankCard: the card number must be 16-19 digits and pass the Luhn check (else
	 *   successful "0", "银行卡号有误，请核对后重新输入") and the bank must be on the list. The card is kept
	 *   for the customer, data.pid = its id. /bank and /cardListBycid list the customer's cards
	 *   (data.customerCardList, in the order added).
	 * - /masterQuery: one investor config for every masterId (amounts 10000-30000, terms 3, 6 or 12
	 *   months); data.tempApplication = the customer's last application.
	 * - /loanInterest: data (a string) = the monthly repayment, loanSum / periods + loanSum * 1%.
	 * - /loanApplication: an amount within the range and one of the terms; kept as the customer's
	 *   application. /confrimApply needs it and one of the customer's cards, and marks it applied.
	 * - /investorInfoV2: creditResult "1" once the account has an id card ("0" before), age from the
	 *   id card's birth date, customerType "1"; no authorizations are asked (groupGrant empty,
	 *   authResult "1"), the verdict is final at once (time 0, passOverdueRate 1), freeze 1.
	 * - /masterenterConsumeQuery: identityAuth 1 once /saveAuthIdentity was stored for the customer
	 *   (-1 before), and the customer's last card.
	 * - SMS codes (/check, /findPayPassword, /productPay): the code last sent to the customer's
	 *   phone; a code that was used is dropped (as register does), so the next one needs no captcha.
	 * - /checkNumberForRechargeFlow: the operator from the number's first three digits (else
	 *   successful "0" without data); the province is not known here ("全国"); the packages of
	 *   FLOW_SIZES at 98% of the market price. /rechargeFlowPay: the package must be the operator's
	 *   at that price; an order is kept, payUrl = this server's /h5/flowPay.html?orderno=...,
	 *   cardNum = how many cards the customer has.
	 * - Credit pay: a test puts products on sale (addProduct). /orderDetail makes the customer's
	 *   order for the product once; the credit-pay quota is 5000 per customer less what was paid,
	 *   repayment day the 10th of next month, through provider "lianlian" (investorId "0").
	 *   /consumeIndex: the last card and isPayPwd (1 once a payment password is set).
	 *   /findPayPassword sets the payment password: the app sends the SMS code as certId and the
	 *   new password (6-20 letters or digits) as phone. /productPay: the SMS code, then the payment
	 *   password (the first payment sets it when none is set yet; "支付密码错误"), one of the
	 *   customer's cards and the quota; the order is then paid (payStatus 1).
	 */
	private static final String[][] BANKS = { { "1", "ICBC", "工商银行" }, { "2", "CCB", "建设银行" },
			{ "3", "CMB", "招商银行" }, { "4", "BOC", "中国银行" }, { "5", "ABC", "农业银行" },
			{ "6", "COMM", "交通银行" }, { "7", "PSBC", "邮政储蓄银行" }, { "8", "CEB", "光大银行" },
			{ "9", "CITIC", "中信银行" }, { "10", "PAB", "平安银行" }, { "11", "CIB", "兴业银行" },
			{ "12", "CMBC", "民生银行" }, { "13", "SPDB", "浦发银行" }, { "14", "GDB", "广发银行" } };
	private static final String[] LOAN_TERMS = { "3", "6", "12" };
	private static final int LOAN_MIN = 10000, LOAN_MAX = 30000, CREDIT_PAY_QUOTA = 5000;
	/** Package sizes in M and their market prices. */
	private static final String[][] FLOW_SIZES = { { "30", "5.00" }, { "100", "10.00" }, { "500", "30.00" },
			{ "1000", "50.00" } };

	private static class Loan {
		final List<JsonObject> cards = new ArrayList<JsonObject>();
		JsonObject application;
		String payPassword = "";
		int paid;
		final Map<String, JsonObject> orders = new LinkedHashMap<String, JsonObject>(); // productId or orderno
	}

	private final Map<String, Loan> loans = new ConcurrentHashMap<String, Loan>(); // custId
	private final Map<String, JsonObject> products = new ConcurrentHashMap<String, JsonObject>(); // productId
	private int nextCard = 1, nextOrder = 1;

	/** Puts a product on sale for credit pay. */
	public void addProduct(String productId, String name, String salePrice) {
		JsonObject p = new JsonObject();
		p.addProperty("name", name);
		p.addProperty("salePrice", salePrice);
		products.put(productId, p);
	}

	private synchronized Resp loan(Req req, String custId) {
		Account account = accounts.get(custId);
		if (account == null) {
			return json(200, envelope("0", "请先登录", null, null));
		}
		Loan loan = loans.computeIfAbsent(custId, k -> new Loan());
		JsonObject data = new JsonObject();
		switch (req.path) {
		case "/bankList": {
			com.google.gson.JsonArray list = new com.google.gson.JsonArray();
			for (String[] b : BANKS) {
				JsonObject bank = new JsonObject();
				bank.addProperty("id", b[0]);
				bank.addProperty("bankCode", b[1]);
				bank.addProperty("bankName", b[2]);
				list.add(bank);
			}
			data.add("banklist", list);
			return ok(custId, data);
		}
		case "/addCustomerBankCard": {
			String cardNo = req.get("bankAccountCode").replace(" ", "");
			String[] bank = null;
			for (String[] b : BANKS) {
				bank = b[1].equals(req.get("bankCode")) ? b : bank;
			}
			if (!luhn(cardNo)) {
				return loanFail(custId, "银行卡号有误，请核对后重新输入");
			} else if (bank == null) {
				return loanFail(custId, "暂不支持该银行");
			}
			JsonObject card = new JsonObject();
			card.addProperty("id", nextCard++);
			card.addProperty("bankId", Integer.parseInt(bank[0]));
			card.addProperty("bankCode", bank[1]);
			card.addProperty("bankName", bank[2]);
			card.addProperty("cardNo", cardNo);
			card.addProperty("accountName", account.name);
			card.addProperty("bankCity", req.get("bankBranceCity"));
			card.addProperty("branchBank", req.get("bankBranceName"));
			card.addProperty("isValid", 1);
			loan.cards.add(card);
			data.addProperty("pid", card.get("id").getAsString());
			return ok(custId, data);
		}
		case "/bank":
		case "/cardListBycid": {
			com.google.gson.JsonArray list = new com.google.gson.JsonArray();
			for (JsonObject card : loan.cards) {
				list.add(card);
			}
			data.addProperty("cardsCount", loan.cards.size());
			data.add("customerCardList", list);
			return ok(custId, data);
		}
		case "/masterQuery": {
			JsonObject config = new JsonObject();
			com.google.gson.JsonArray cashArea = new com.google.gson.JsonArray();
			cashArea.add(LOAN_MIN + "," + LOAN_MAX);
			com.google.gson.JsonArray terms = new com.google.gson.JsonArray();
			terms.add(String.join(",", LOAN_TERMS));
			config.add("cashArea", cashArea);
			config.add("terms", terms);
			config.addProperty("termType", 1);
			data.add("investorConfig", config);
			if (loan.application != null) {
				data.add("tempApplication", loan.application);
			}
			return ok(custId, data);
		}
		case "/loanInterest":
		case "/loanApplication": {
			String sum = req.params.containsKey("loanSum") ? req.get("loanSum") : req.get("loanMoney");
			String periods = req.params.containsKey("periods") ? req.get("periods") : req.get("loanPeriods");
			if (!sum.matches("\\d{1,9}") || Integer.parseInt(sum) < LOAN_MIN || Integer.parseInt(sum) > LOAN_MAX
					|| !java.util.Arrays.asList(LOAN_TERMS).contains(periods)) {
				return loanFail(custId, "借款金额或期数有误");
			}
			if (req.path.equals("/loanInterest")) {
				double money = Integer.parseInt(sum);
				JsonObject o = envelope("1", "", custId, null);
				o.addProperty("data", String.format("%.2f", money / Integer.parseInt(periods) + money * 0.01));
				return json(200, o);
			}
			loan.application = new JsonObject();
			loan.application.addProperty("customerId", custId);
			loan.application.addProperty("investorId", req.get("investorId"));
			loan.application.addProperty("loanAmount", sum);
			loan.application.addProperty("loanPeriods", periods);
			loan.application.addProperty("loanPeriodsAmount", req.get("money"));
			loan.application.addProperty("loanPurpose", req.get("loanUse"));
			loan.application.addProperty("status", "0");
			return ok(custId, data);
		}
		case "/investorInfoV2": {
			String id = account.idcard;
			int age = id.length() == 18 ? java.time.Period.between(java.time.LocalDate.parse(id.substring(6, 14),
					java.time.format.DateTimeFormatter.BASIC_ISO_DATE), java.time.LocalDate.now()).getYears() : 0;
			data.addProperty("investorCode", req.get("investorCode"));
			data.addProperty("creditResult", id.isEmpty() ? "0" : "1");
			data.addProperty("customerType", "1");
			data.addProperty("age", age);
			data.addProperty("authResult", "1");
			data.addProperty("time", 0);
			data.addProperty("passOverdueRate", 1);
			data.addProperty("freeze", 1);
			data.add("groupGrant", new com.google.gson.JsonArray());
			return ok(custId, data);
		}
		case "/masterenterConsumeQuery":
		case "/consumeIndex": {
			data.addProperty("custId", custId);
			data.addProperty("identityAuth", stored.containsKey("/saveAuthIdentity|" + custId) ? 1 : -1);
			data.addProperty("isPayPwd", loan.payPassword.isEmpty() ? 0 : 1);
			data.addProperty("isBindBank", loan.cards.isEmpty() ? 0 : 1);
			if (!loan.cards.isEmpty()) {
				JsonObject card = loan.cards.get(loan.cards.size() - 1);
				String no = card.get("cardNo").getAsString();
				data.addProperty("bankCardId", card.get("id").getAsString());
				data.addProperty("cardBank", card.get("bankName").getAsString());
				data.addProperty("cardNumber", no.substring(no.length() - 4));
			}
			return ok(custId, data);
		}
		case "/check":
		case "/findPayPassword": {
			String code = req.path.equals("/check") ? req.get("code") : req.get("certId");
			if (code.isEmpty() || !code.equals(lastSmsCode(account.phone))) {
				return loanFail(custId, "验证码错误");
			}
			if (req.path.equals("/findPayPassword")) {
				if (!req.get("phone").matches("[a-zA-Z0-9]{6,20}")) {
					return loanFail(custId, "请输入6-20位密码");
				}
				loan.payPassword = req.get("phone");
			}
			smsCodes.remove(account.phone);
			return json(200, envelope("1", req.path.equals("/check") ? "" : "支付密码设置成功", custId, data));
		}
		case "/confrimApply": {
			if (loan.application == null) {
				return loanFail(custId, "请先填写借款信息");
			} else if (loanCard(loan, req.get("bankCardId")) == null) {
				return loanFail(custId, "请选择银行卡");
			}
			loan.application.addProperty("bankCardId", req.get("bankCardId"));
			loan.application.addProperty("status", "1");
			return ok(custId, data);
		}
		case "/checkNumberForRechargeFlow":
		case "/rechargeFlowPay": {
			String mobile = req.get("mobile");
			String[] op = operator(mobile);
			if (op == null) {
				return json(200, envelope("0", "手机号码有误", custId, null));
			}
			com.google.gson.JsonArray flow = new com.google.gson.JsonArray();
			JsonObject chosen = null;
			for (int i = 0; i < FLOW_SIZES.length; i++) {
				JsonObject p = new JsonObject();
				p.addProperty("id", Integer.parseInt(op[0]) * 100 + i);
				p.addProperty("ison", 1);
				p.addProperty("norms", Integer.parseInt(FLOW_SIZES[i][0]));
				p.addProperty("marketPrice", FLOW_SIZES[i][1]);
				p.addProperty("salePrice", String.format("%.2f", Double.parseDouble(FLOW_SIZES[i][1]) * 0.98));
				p.addProperty("yysid", Integer.parseInt(op[0]));
				flow.add(p);
				if (p.get("id").getAsString().equals(req.get("id"))
						&& p.get("salePrice").getAsString().equals(req.get("salePrice"))) {
					chosen = p;
				}
			}
			if (req.path.equals("/checkNumberForRechargeFlow")) {
				JsonObject m = new JsonObject();
				m.addProperty("province", "全国");
				m.addProperty("provinceID", "0");
				m.addProperty("yysId", op[0]);
				m.addProperty("yysCode", op[1]);
				m.addProperty("yysName", op[2]);
				data.add("flow", flow);
				data.add("mobile", m);
				return ok(custId, data);
			} else if (chosen == null) {
				return loanFail(custId, "流量包不存在");
			}
			String orderno = "FL" + (nextOrder++);
			chosen.addProperty("mobile", mobile);
			loan.orders.put(orderno, chosen);
			data.addProperty("orderno", orderno);
			data.addProperty("payUrl", getBaseUrl() + "/h5/flowPay.html?orderno=" + orderno);
			data.addProperty("cardNum", String.valueOf(loan.cards.size()));
			return ok(custId, data);
		}
		case "/orderDetail": {
			String productId = req.get("productId");
			JsonObject product = products.get(productId);
			if (product == null) {
				return loanFail(custId, "商品不存在");
			}
			JsonObject order = loan.orders.computeIfAbsent(productId, k -> new JsonObject());
			if (!order.has("orderNo")) {
				JsonObject detail = new JsonObject();
				detail.addProperty("salePrice", product.get("salePrice").getAsString());
				order.addProperty("id", nextOrder);
				order.addProperty("orderNo", "CP" + (nextOrder++));
				order.addProperty("customerId", custId);
				order.add("detail", detail);
				order.addProperty("payFee", "0.00");
				order.addProperty("payStatus", 0);
			}
			data.addProperty("name", product.get("name").getAsString());
			data.addProperty("providerCode", "lianlian");
			data.addProperty("investorId", "0");
			data.addProperty("isCreditpay", 1);
			data.addProperty("currentAvailQuota", String.valueOf(CREDIT_PAY_QUOTA - loan.paid));
			data.addProperty("credit_pay_day", java.time.LocalDate.now().plusMonths(1).withDayOfMonth(10).toString());
			data.add("order", order);
			return ok(custId, data);
		}
		default: { // "/productPay"
			JsonObject order = loan.orders.get(req.get("productId"));
			String code = req.get("code");
			String password = req.get("password");
			if (order == null || !order.has("payStatus")) {
				return loanFail(custId, "订单不存在");
			} else if (order.get("payStatus").getAsInt() == 1) {
				return loanFail(custId, "订单已支付");
			} else if (code.isEmpty() || !code.equals(lastSmsCode(account.phone))) {
				return loanFail(custId, "验证码错误");
			} else if (!loan.payPassword.isEmpty() && !loan.payPassword.equals(password)) {
				return loanFail(custId, "支付密码错误");
			} else if (loanCard(loan, req.get("cardId")) == null) {
				return loanFail(custId, "请选择银行卡");
			}
			double price = Double.parseDouble(order.getAsJsonObject("detail").get("salePrice").getAsString());
			if (price > CREDIT_PAY_QUOTA - loan.paid) {
				return loanFail(custId, "信用付额度不足");
			}
			if (loan.payPassword.isEmpty()) {
				loan.payPassword = password;
			}
			loan.paid += (int) Math.ceil(price);
			order.addProperty("payStatus", 1);
			smsCodes.remove(account.phone);
			return ok(custId, data);
		}
		}
	}

	private static Resp loanFail(String custId, String message) {
		return json(200, envelope("0", message, custId, null));
	}

	private static JsonObject loanCard(Loan loan, String cardId) {
		for (JsonObject card : loan.cards) {
			if (card.get("id").getAsString().equals(cardId)) {
				return card;
			}
		}
		return null;
	}

	/** 16-19 digits passing the Luhn check. */
	private static boolean luhn(String cardNo) {
		if (!cardNo.matches("\\d{16,19}")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < cardNo.length(); i++) {
			int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
			sum += i % 2 == 0 ? d : (d * 2 > 9 ? d * 2 - 9 : d * 2);
		}
		return sum % 10 == 0;
	}

	/** { yysid, code, name } of the number's operator, or null. */
	private static String[] operator(String mobile) {
		if (!mobile.matches("1\\d{10}")) {
			return null;
		}
		String prefix = mobile.substring(0, 3);
		if ("134 135 136 137 138 139 147 150 151 152 157 158 159 178 182 183 184 187 188".contains(prefix)) {
			return new String[] { "1", "CMCC", "移动" };
		} else if ("130 131 132 145 155 156 176 185 186".contains(prefix)) {
			return new String[] { "2", "CUCC", "联通" };
		} else if ("133 153 173 177 180 181 189".contains(prefix)) {
			return new String[] { "3", "CTCC", "电信" };
		}
		return null;
	}

	// ------------------------------------------------------------------ Mine tab

	/*
	 * Mine tab rules (stand-in for what only the real backend knows):
	 * - /grsz/uploadPic with a picture: the picture becomes the customer's avatar; /userCenter/index
	 *   answers its address as data.url.
	 * - Invites: a customer's invite code is their phone number; the customers who registered with
	 *   it are their invite records. A friend earns the inviter 10 yuan once the friend has an id
	 *   card (scoreStatus 1), nothing before (scoreStatus 0). /inviteInfo: data.totalAcount (the
	 *   yuan earned), inviteCount, recoreds [{phone, createDate (the day the friend registered),
	 *   scoreStatus}]. /money: data.amount = the yuan earned (the wallet holds nothing else).
	 * - /redLink: the invite page with the customer's code, <host>/h5/invite.html?inviteCode=, as
	 *   url, share_url_android and share2_url_android, with a title; fields a test stored with
	 *   setData take the place of these.
	 * - /feedback: the content must not be empty (else successful "0"); the feedback is kept (see
	 *   requests) and the customer gets a thank-you message.
	 * - /message: data.count = the customer's messages not yet read; opening message_center.html
	 *   with the customer's custId reads them.
	 * - /creditLineInformation answers flat (no envelope), as the app reads it: what the customer
	 *   gave on register step three or the start line (customerType, schoolName, companyName...,
	 *   city = the address given), with customerId, name and idcard.
	 * - /version/index: the release a test published with publishRelease, for every market; data
	 *   {} while there is none. Its APK is served at data.dowmloadUrl.
	 */
	private final Map<String, String> avatars = new ConcurrentHashMap<String, String>(); // custId
	private final Map<String, Integer> unread = new ConcurrentHashMap<String, Integer>(); // custId
	private volatile JsonObject release;

	/** Publishes version name as the newest release; force makes the update compulsory. */
	public void publishRelease(String name, String desc, boolean force) {
		JsonObject r = new JsonObject();
		r.addProperty("version_name", name);
		r.addProperty("versionDesc", desc);
		r.addProperty("isForce", force ? "1" : "0");
		r.addProperty("file", "alrozo-" + name + ".apk");
		r.addProperty("dowmloadUrl", getBaseUrl() + "/download/alrozo-" + name + ".apk");
		release = r;
	}

	private Resp mine(Req req, String custId) {
		Account account = accounts.get(custId);
		JsonObject data = new JsonObject();
		switch (req.path) {
		case "/grsz/uploadPic": {
			Resp r = generic(req, custId);
			if (req.files.containsKey("picture")) {
				avatars.put(custId, stored.get(req.path + "|" + custId).get("imageUrl").getAsString());
			}
			return r;
		}
		case "/inviteInfo":
		case "/money": {
			JsonArray records = new JsonArray();
			int earned = 0;
			for (Account friend : accounts.values()) {
				if (account != null && friend.inviteCode.equals(account.phone)) {
					int reward = friend.idcard.isEmpty() ? 0 : 10;
					JsonObject record = new JsonObject();
					record.addProperty("phone", friend.phone);
					record.addProperty("createDate", friend.created);
					record.addProperty("scoreStatus", reward == 0 ? 0 : 1);
					records.add(record);
					earned += reward;
				}
			}
			if (req.path.equals("/money")) {
				data.addProperty("amount", earned);
			} else {
				data.addProperty("totalAcount", earned);
				data.addProperty("inviteCount", records.size());
				data.add("recoreds", records);
			}
			return ok(custId, data);
		}
		case "/redLink": {
			String link = getBaseUrl() + "/h5/invite.html?inviteCode=" + (account == null ? "" : account.phone);
			data.addProperty("url", link);
			data.addProperty("share_url_android", link);
			data.addProperty("share2_url_android", link);
			data.addProperty("title", "邀请赚现金");
			data.addProperty("iconurl", "");
			JsonObject set = stored.get(req.path + "|" + custId);
			if (set != null) {
				for (Map.Entry<String, JsonElement> e : set.entrySet()) {
					data.add(e.getKey(), e.getValue());
				}
			}
			return ok(custId, data);
		}
		case "/feedback":
			if (req.get("content").trim().isEmpty()) {
				return json(200, envelope("0", "请填写反馈内容", null, null));
			}
			unread.merge(custId, 1, Integer::sum);
			return ok(custId, data);
		case "/message":
			data.addProperty("count", unread.getOrDefault(custId, 0));
			return ok(custId, data);
		case "/creditLineInformation":
			for (String given : new String[] { "/register/register_three", "/creditstartline" }) {
				JsonObject set = stored.get(given + "|" + custId);
				if (set != null) {
					for (Map.Entry<String, JsonElement> e : set.entrySet()) {
						data.add(e.getKey(), e.getValue());
					}
				}
			}
			if (data.has("customerType")) {
				data.addProperty("customerType", Integer.parseInt(data.get("customerType").getAsString()));
			}
			if (data.has("address")) {
				data.add("city", data.get("address"));
			}
			data.addProperty("customerId", custId);
			data.addProperty("name", account == null ? "" : account.name);
			data.addProperty("idcard", account == null ? "" : account.idcard);
			return json(200, data);
		default: // /version/index
			if (release != null) {
				data = release.deepCopy();
				data.remove("file");
			}
			return ok(null, data);
		}
	}

	// ------------------------------------------------------------------ credit line and authorizations

	/*
	 * Credit line, authorization, Taobao, identity and liveness rules (stand-in for what only the
	 * real backend knows):
	 * - /creditstartline: an id card that another account holds is refused (successful "0",
	 *   idcardExist 1); else name and id card go on the account and the start line is filed.
	 * - The credit limit: 500 yuan once the start line is filed (0 before), plus 500 for every
	 *   authorization done. Each raise is an entry of the limit history, newest first
	 *   (/promote/getPromoteHistory: historyList at the top of the answer, as the app reads it:
	 *   label, promoteDate yyyy-MM-dd, creditAmout = the new limit). An authorization done also earns
	 *   50 WeScore points (the app says "授权成功，We积分加50!").
	 * - /platform/grantauth/customer: card "基础授权" with identity (实名认证, the H5 page
	 *   authenticate.html), contact (通讯录) and taobao (淘宝); card "提额授权" with security (安全中心,
	 *   security.html) and credit_email (信用邮箱, credit_email.html, at most 3 accounts). authView "1"
	 *   once done, else "0"; a done item is not repeated (isRepeat 0) except taobao (another account
	 *   may be bound). data also has idcardExists, creditAmount, remind (the limit) and authedRemind.
	 *   Fields a test stored with setData under a grantCode ({"taobao":{"isUse":0}}) replace the
	 *   item's.
	 * - /phoneBook/v2/receiveExternalInfo with at least one contact: contact done.
	 * - Taobao SDK: /TestTaobao/config (customerId, source, SDKversion, timestamp) answers code 100 with
	 *   the config 3DES-encrypted (DESede/ECB/PKCS5, key = the first 24 bytes of md5 hex of source +
	 *   timestamp + SDKversion without dots + customerId); an unknown source or customer, or a sign
	 *   other than the cookie push's, gets code 101 and a message. Config: loginUrl
	 *   <host>/taobao/login.html, interceptionArray [<host>/taobao/my.html] (reached once signed
	 *   in), pushCookieUrl /TestTaobao/servlet/PushCookieServlet. That checks sign = md5(source +
	 *   timestamp + the source's sign key + customerId) and reads the account from Taobao's cookies
	 *   _nk_ (nick) and unb (id): {"successful":"1","data":{taobaoNickName,taobaoid}}, else "0" with
	 *   a message. Known source: alrozo, sign key alrozo-taobao (the app's manifest). /taobao.json:
	 *   the same config as data.
	 * - /promote/bindTaobao (taobaoAccount = nick, taobaoPwd = id): an id bound to another customer is
	 *   refused; else taobao is done.
	 * - Identity: /base64Upload type leftImages / MiddleImages / RightImage keeps the front, back and
	 *   hand-held photo (a stored picture, as for any upload). /saveAuthIdentity needs all three (else
	 *   successful "0") and puts the check in review, where the stand-in leaves it:
	 *   /saveAuthFindState data.state -1 before, 0 after; identity is done. /isIdentityAuth data:
	 *   frontPic, backPic, handPic (addresses), isAuth 1 once saved, idcard.
	 * - Liveness (/liveness/..., custId as a parameter): face_recognition(_with_water) answers the id
	 *   photo when idcard and name are those of an account: the front photo of its identity check,
	 *   "" before one was uploaded (the source has no photo); else an empty id_card_verify and the
	 *   message "姓名或身份证号错误". compare2Face: status OK, confidence 0.9 when both parts are
	 *   pictures (JPEG or PNG), else NO_FACE_DETECTED. saveLivenessPicture keeps the frames;
	 *   saveRecogniseStatus keeps actionType,tailorSign (livenessStatus).
	 */
	private static final String[][] AUTH_ITEMS = { // card, grantCode, grantName, H5 page
			{ "基础授权", "identity", "实名认证", "authenticate.html" },
			{ "基础授权", "contact", "通讯录", "" },
			{ "基础授权", "taobao", "淘宝", "" },
			{ "提额授权", "security", "安全中心", "security.html" },
			{ "提额授权", "credit_email", "信用邮箱", "credit_email.html" } };
	private static final Map<String, String> TAOBAO_SIGN_KEYS = Collections.singletonMap("alrozo", "alrozo-taobao");

	public static class Credit {
		public boolean filed;
		public final java.util.Set<String> done = new java.util.LinkedHashSet<String>();
		final List<JsonObject> history = new ArrayList<JsonObject>();
		final Map<String, String> photos = new ConcurrentHashMap<String, String>(); // upload type -> path
		boolean identitySaved;
		public String livenessStatus = "";
	}

	private final Map<String, Credit> credits = new ConcurrentHashMap<String, Credit>(); // custId
	private final Map<String, String> taobaoOwners = new ConcurrentHashMap<String, String>(); // taobao id

	/** The credit state of custId (tests read its done, history, livenessStatus). */
	public Credit creditOf(String custId) {
		return credits.computeIfAbsent(custId, k -> new Credit());
	}

	private int limitOf(Credit c) {
		return c.filed ? 500 * (1 + c.done.size()) : 0;
	}

	private void raise(Credit c, String label) {
		JsonObject h = new JsonObject();
		h.addProperty("label", label);
		h.addProperty("promoteDate", java.time.LocalDate.now().toString());
		h.addProperty("creditAmout", limitOf(c));
		c.history.add(0, h);
	}

	private void authDone(String custId, String code) {
		Credit c = creditOf(custId);
		if (c.done.add(code)) {
			weScores.computeIfAbsent(custId, k -> new WeScore()).points += 50;
			for (String[] item : AUTH_ITEMS) {
				if (item[1].equals(code)) {
					raise(c, item[2] + "授权");
				}
			}
		}
	}

	private synchronized Resp credit(Req req, String custId) {
		Credit c = creditOf(custId);
		Account account = accounts.get(custId);
		JsonObject data = new JsonObject();
		switch (req.path) {
		case "/creditstartline":
			for (Account other : accounts.values()) {
				if (!other.custId.equals(custId) && !other.idcard.isEmpty() && other.idcard.equalsIgnoreCase(req.get("idcard"))) {
					JsonObject o = envelope("0", "该身份证号已被其他账号使用", custId, null);
					o.addProperty("idcardExist", 1);
					return json(200, o);
				}
			}
			if (!c.filed) {
				c.filed = true;
				raise(c, "信用起跑线");
			}
			return saveIdentity(req, custId);
		case "/platform/grantauth/customer": {
			JsonArray cards = new JsonArray();
			JsonObject card = null;
			for (String[] item : AUTH_ITEMS) {
				if (card == null || !card.get("fightName").getAsString().equals(item[0])) {
					card = new JsonObject();
					card.addProperty("fightName", item[0]);
					card.addProperty("fightBackgroud", cards.size() == 0 ? "#4a90e2" : "#f5a623");
					card.addProperty("fightId", cards.size() + 1);
					card.add("auths", new JsonArray());
					cards.add(card);
				}
				boolean done = c.done.contains(item[1]);
				JsonObject auth = new JsonObject();
				auth.addProperty("grantCode", item[1]);
				auth.addProperty("grantName", item[2]);
				auth.addProperty("authUrl", item[3].isEmpty() ? "" : getBaseUrl() + "/h5/" + item[3] + "?custId=" + custId);
				auth.addProperty("authView", done ? "1" : "0");
				auth.addProperty("isRepeat", done && !item[1].equals("taobao") ? 0 : 1);
				auth.addProperty("isUse", 1);
				if (item[1].equals("credit_email")) {
					auth.addProperty("isJudgeCount", 1);
					auth.addProperty("maxCount", 3);
					auth.addProperty("currentCount", 0);
				}
				JsonObject set = stored.get(req.path + "|" + custId);
				if (set != null && set.has(item[1])) {
					for (Map.Entry<String, JsonElement> e : set.getAsJsonObject(item[1]).entrySet()) {
						auth.add(e.getKey(), e.getValue());
					}
				}
				card.getAsJsonArray("auths").add(auth);
			}
			data.add("list", cards);
			data.addProperty("idcardExists", account != null && !account.idcard.isEmpty());
			data.addProperty("creditAmount", String.valueOf(limitOf(c)));
			data.addProperty("isAmount", limitOf(c) > 0);
			data.addProperty("process", c.done.size());
			data.addProperty("remind", "当前信用额度" + limitOf(c) + "元，完成授权可提升额度");
			data.addProperty("authedRemind", "该项已授权，无需重复授权");
			return ok(custId, data);
		}
		case "/promote/getPromoteHistory": {
			JsonObject o = envelope("1", "", custId, null);
			JsonArray list = new JsonArray();
			c.history.forEach(list::add);
			o.add("historyList", list);
			return json(200, o);
		}
		case "/phoneBook/v2/receiveExternalInfo":
			if (JsonParser.parseString(req.get("contacts").isEmpty() ? "[]" : req.get("contacts")).getAsJsonArray().size() == 0) {
				return json(200, envelope("0", "未读取到通讯录，请允许读取联系人", custId, null));
			}
			authDone(custId, "contact");
			return generic(req, custId);
		case "/promote/bindTaobao": {
			String owner = taobaoOwners.putIfAbsent(req.get("taobaoPwd"), custId);
			if (owner != null && !owner.equals(custId)) {
				return json(200, envelope("0", "该淘宝账号已被其他用户绑定，换个账号再来吧", custId, null));
			}
			authDone(custId, "taobao");
			return generic(req, custId);
		}
		case "/TestTaobao/config":
		case "/taobao.json": {
			String source = req.path.equals("/taobao.json") ? "alrozo" : req.get("source");
			String customer = req.path.equals("/taobao.json") ? custId : req.get("customerId");
			JsonObject config = new JsonObject();
			config.addProperty("loginUrl", getBaseUrl() + "/taobao/login.html");
			JsonArray done = new JsonArray();
			done.add(getBaseUrl() + "/taobao/my.html");
			config.add("interceptionArray", done);
			config.addProperty("pushCookieUrl", getBaseUrl() + "/TestTaobao/servlet/PushCookieServlet");
			if (req.path.equals("/taobao.json")) {
				return ok(custId, config);
			}
			JsonObject o = new JsonObject();
			if (!TAOBAO_SIGN_KEYS.containsKey(source) || accounts.get(customer) == null) {
				o.addProperty("code", 101);
				o.addProperty("msg", "商户或用户不存在");
				return json(200, o);
			}
			if (!md5(source + req.get("timestamp") + TAOBAO_SIGN_KEYS.get(source) + customer).equals(req.get("sign"))) {
				o.addProperty("code", 101);
				o.addProperty("msg", "签名错误");
				return json(200, o);
			}
			String key = md5(source + req.get("timestamp") + req.get("SDKversion").replace(".", "") + customer);
			o.addProperty("code", 100);
			o.addProperty("msg", tripleDes(config.toString(), key));
			return json(200, o);
		}
		case "/TestTaobao/servlet/PushCookieServlet": {
			String source = req.get("source");
			String signKey = TAOBAO_SIGN_KEYS.get(source);
			JsonObject o = new JsonObject();
			Map<String, String> cookies = new LinkedHashMap<String, String>();
			for (String part : req.get("cookie").split(";")) {
				if (part.contains("=")) {
					cookies.put(part.substring(0, part.indexOf('=')).trim(), part.substring(part.indexOf('=') + 1).trim());
				}
			}
			if (signKey == null || !md5(source + req.get("timestamp") + signKey + req.get("customerId")).equals(req.get("sign"))) {
				o.addProperty("successful", "0");
				o.addProperty("errorDescription", "签名错误");
			} else if (!cookies.containsKey("_nk_") || !cookies.containsKey("unb")) {
				o.addProperty("successful", "0");
				o.addProperty("errorDescription", "淘宝登录未完成，请重新登录");
			} else {
				o.addProperty("successful", "1");
				o.addProperty("errorDescription", "");
				data.addProperty("taobaoNickName", cookies.get("_nk_"));
				data.addProperty("taobaoid", cookies.get("unb"));
				o.add("data", data);
			}
			return json(200, o);
		}
		case "/base64Upload": {
			Resp r = generic(req, custId);
			if (req.params.containsKey("image")) {
				c.photos.put(req.get("type"), stored.get(req.path + "|" + custId).get("imageUrl").getAsString());
			}
			return r;
		}
		case "/saveAuthIdentity":
			if (c.photos.size() < 3) {
				return json(200, envelope("0", "请上传完整的身份证照片", custId, null));
			}
			c.identitySaved = true;
			authDone(custId, "identity");
			return ok(custId, data);
		case "/saveAuthFindState":
			data.addProperty("state", c.identitySaved ? 0 : -1);
			return json(200, envelope("1", c.identitySaved ? "实名认证审核中，请稍等片刻" : "", custId, data));
		case "/isIdentityAuth":
			data.addProperty("frontPic", c.photos.getOrDefault("leftImages", ""));
			data.addProperty("backPic", c.photos.getOrDefault("MiddleImages", ""));
			data.addProperty("handPic", c.photos.getOrDefault("RightImage", ""));
			data.addProperty("isAuth", c.identitySaved ? 1 : 0);
			data.addProperty("idcard", account == null ? "" : account.idcard);
			return ok(custId, data);
		default:
			return generic(req, custId);
		}
	}

	private Resp liveness(Req req) {
		JsonObject data = new JsonObject();
		String name = req.path.substring("/liveness/".length());
		if (name.startsWith("face_recognition")) {
			JsonArray verify = new JsonArray();
			for (Account a : accounts.values()) {
				if (!a.idcard.isEmpty() && a.idcard.equalsIgnoreCase(req.get("idcard")) && a.name.equals(req.get("name"))) {
					String front = creditOf(a.custId).photos.get("leftImages");
					byte[] photo = front == null ? new byte[0] : uploads.get(front.substring(front.indexOf("/photo/") + 7));
					JsonObject result = new JsonObject();
					result.addProperty("photo_base64", java.util.Base64.getEncoder().encodeToString(photo));
					JsonObject origin = new JsonObject();
					origin.add("result", result);
					JsonObject entry = new JsonObject();
					entry.add("origin", origin);
					verify.add(entry);
				}
			}
			data.add("id_card_verify", verify);
			JsonObject o = envelope("1", "", null, data);
			o.addProperty("message", verify.size() == 0 ? "姓名或身份证号错误" : "");
			return json(200, o);
		}
		if (name.equals("compare2Face")) {
			boolean faces = req.files.size() == 2;
			for (byte[] image : req.files.values()) {
				faces &= image.length > 3 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8
						|| image.length > 3 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
			}
			data.addProperty("status", faces ? "OK" : "NO_FACE_DETECTED");
			data.addProperty("confidence", faces ? "0.9" : "0");
			return ok(null, data);
		}
		if (name.equals("saveRecogniseStatus")) {
			creditOf(req.get("custId")).livenessStatus = req.get("actionType") + "," + req.get("tailorSign");
		}
		return generic(req, req.get("custId"));
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String tripleDes(String text, String key) {
		try {
			byte[] keyBytes = java.util.Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("DESede")
					.generateSecret(new javax.crypto.spec.DESedeKeySpec(keyBytes)));
			return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ------------------------------------------------------------------ home tab, ads, location

	/*
	 * Home tab, advertising and location rules (stand-in for what only the real backend knows):
	 * - /indexQuery: basicInfo = the account's custId, phone, name and idcard; menus = the tiles a
	 *   test published with publishMenu, the same for every customer; credit (the limit of the
	 *   section "credit line and authorizations"), titled "当前信用额度": amount false and
	 *   creditAmount "-1" before the start line; once it is filed the limit is in review for
	 *   reviewSeconds (180 unless a test sets it), counted from the first home page that shows the
	 *   filed start line: process 1 and time = the seconds left; then process 2, amount true and
	 *   creditAmount = the limit.
	 * - /repaymentNum: data.count = the bills due: a confirmed loan (/confrimApply) and every
	 *   credit-pay order paid (/productPay). Repaying is not part of the stand-in, so they stay due.
	 * - /consumeEnter: credit 1 once the reviewed limit is above 0, else 0; freeze 0 for a customer
	 *   a test froze (freeze), else 1.
	 * - Ads: a test publishes them (publishAd: category code, product name, items "title=price"); they
	 *   take turns in that order at position SHOUYE. /ads/ads/getAds answers the customer's current
	 *   ad (the first one to start with; data.positionNotUse when none is published): id, code,
	 *   sequence, position, actionUrl <host>/h5/ad.html?id=, configs.apiUrl <host>/adModule and
	 *   configs.productDescription = the product name (no pictures are served). /adRefresh (type = a
	 *   sequence) and /ads/ads/getNextAds (sequence) make the ad after that sequence current;
	 *   /adRefresh answers it. /adModule (id = a product, else the current ad's): the product
	 *   (id = the ad's id), categoryCode, name, items [{id, title, salePrice, amount 1}].
	 *   /productFind (categoryCode): [{id, name}] of the published products with that code. /adLocal:
	 *   the operator of the customer's phone (as for top-ups), province "全国". /adsQuota: the
	 *   credit-pay quota (section "elite loan...") as currentAvailQuota, with credit and freeze.
	 *   /adProduct (productId, type = the item, categoryCode = the QQ or phone number to top up, as
	 *   the app sends it): a new order, data.orderId; for a QQ product the number is kept, and /adQQ
	 *   answers it as data.value. /adsTouch and /adsClose are kept as any POST.
	 * - /location: the customer's last place (its parameters) is kept and answered; /loc/store_location
	 *   and the push registration id (/sysnotify/regist) are kept as any POST.
	 */
	private final List<JsonObject> menus = Collections.synchronizedList(new ArrayList<JsonObject>());
	private final List<JsonObject> ads = Collections.synchronizedList(new ArrayList<JsonObject>());
	private final Map<String, Integer> currentAd = new ConcurrentHashMap<String, Integer>(); // custId
	private final Map<String, Long> reviewStarts = new ConcurrentHashMap<String, Long>(); // custId
	private final Map<String, String> adQQ = new ConcurrentHashMap<String, String>(); // custId
	private final java.util.Set<String> frozen = ConcurrentHashMap.newKeySet();
	private volatile int reviewSeconds = 180;
	private int nextAdOrder = 1;

	/** Adds a home menu tile (appId "tixian", "fenqi", "tie" or another; isOpen 1 or 0). */
	public void publishMenu(String appId, int isOpen, String url) {
		JsonObject m = new JsonObject();
		m.addProperty("appId", appId);
		m.addProperty("isOpen", isOpen);
		m.addProperty("url", url);
		m.addProperty("logoUrlYes", "");
		m.addProperty("logoUrlNo", "");
		menus.add(m);
	}

	/** Adds an ad: its category code, product name and items, each "title=price". */
	public void publishAd(String code, String name, String... items) {
		int id = ads.size() + 1;
		JsonArray list = new JsonArray();
		for (int i = 0; i < items.length; i++) {
			JsonObject item = new JsonObject();
			item.addProperty("id", id * 100 + i);
			item.addProperty("title", items[i].split("=")[0]);
			item.addProperty("salePrice", Double.parseDouble(items[i].split("=")[1]));
			item.addProperty("amount", 1);
			list.add(item);
		}
		JsonObject product = new JsonObject();
		product.addProperty("id", id);
		product.addProperty("categoryCode", code);
		product.addProperty("name", name);
		product.add("items", list);
		ads.add(product);
	}

	/** How long a filed start line stays in review. */
	public void setReviewSeconds(int seconds) {
		reviewSeconds = seconds;
	}

	/** Freezes custId's credit. */
	public void freeze(String custId) {
		frozen.add(custId);
	}

	/** Seconds of review left for custId's limit, 0 when reviewed, -1 before the start line. */
	private int reviewLeft(String custId) {
		if (!creditOf(custId).filed) {
			return -1;
		}
		long start = reviewStarts.computeIfAbsent(custId, k -> System.currentTimeMillis());
		return (int) Math.max(0, reviewSeconds - (System.currentTimeMillis() - start) / 1000);
	}

	private JsonObject adOf(int index) {
		JsonObject product = ads.get(index);
		int id = product.get("id").getAsInt();
		JsonObject configs = new JsonObject();
		configs.addProperty("apiUrl", getBaseUrl() + "/adModule");
		configs.addProperty("productDescription", product.get("name").getAsString());
		JsonObject ad = new JsonObject();
		ad.addProperty("id", String.valueOf(id));
		ad.addProperty("code", product.get("categoryCode").getAsString());
		ad.addProperty("sequence", index);
		ad.addProperty("position", "SHOUYE");
		ad.addProperty("url", "");
		ad.addProperty("actionUrl", getBaseUrl() + "/h5/ad.html?id=" + id);
		ad.add("configs", configs);
		return ad;
	}

	private synchronized Resp home(Req req, String custId) {
		Account account = accounts.get(custId);
		if (account == null) {
			return json(200, envelope("0", "请先登录", null, null));
		}
		Loan loan = loans.computeIfAbsent(custId, k -> new Loan());
		int limit = limitOf(creditOf(custId));
		int left = reviewLeft(custId);
		JsonObject data = new JsonObject();
		switch (req.path) {
		case "/indexQuery": {
			JsonObject info = new JsonObject();
			info.addProperty("custId", custId);
			info.addProperty("phone", account.phone);
			info.addProperty("name", account.name);
			info.addProperty("idcard", account.idcard);
			JsonObject credit = new JsonObject();
			credit.addProperty("title", "当前信用额度");
			credit.addProperty("amount", left == 0);
			credit.addProperty("creditAmount", left == 0 ? String.valueOf(limit) : "-1");
			credit.addProperty("process", left > 0 ? 1 : left == 0 ? 2 : 0);
			credit.addProperty("time", Math.max(left, 0));
			JsonArray tiles = new JsonArray();
			synchronized (menus) {
				menus.forEach(tiles::add);
			}
			data.add("basicInfo", info);
			data.add("credit", credit);
			data.add("menus", tiles);
			return ok(custId, data);
		}
		case "/repaymentNum": {
			int due = loan.application != null && "1".equals(loan.application.get("status").getAsString()) ? 1 : 0;
			for (JsonObject order : loan.orders.values()) {
				due += order.has("payStatus") && order.get("payStatus").getAsInt() == 1 ? 1 : 0;
			}
			data.addProperty("count", due);
			return ok(custId, data);
		}
		case "/consumeEnter":
		case "/adsQuota":
			data.addProperty("credit", left == 0 && limit > 0 ? 1 : 0);
			data.addProperty("freeze", frozen.contains(custId) ? 0 : 1);
			if (req.path.equals("/adsQuota")) {
				data.addProperty("currentAvailQuota", CREDIT_PAY_QUOTA - loan.paid);
			}
			return ok(custId, data);
		case "/ads/ads/getAds":
		case "/ads/ads/getNextAds":
		case "/adRefresh": {
			if (ads.isEmpty()) {
				data.addProperty("positionNotUse", 1);
				return ok(custId, data);
			}
			if (!req.path.equals("/ads/ads/getAds")) {
				String after = req.params.containsKey("type") ? req.get("type") : req.get("sequence");
				currentAd.put(custId, (Integer.parseInt(after) + 1) % ads.size());
			}
			return ok(custId, adOf(currentAd.getOrDefault(custId, 0)));
		}
		case "/adModule": {
			int index = req.get("id").isEmpty() ? currentAd.getOrDefault(custId, 0) : Integer.parseInt(req.get("id")) - 1;
			return index < 0 || index >= ads.size() ? json(200, envelope("0", "商品不存在", custId, null)) : ok(custId, ads.get(index));
		}
		case "/productFind": {
			JsonArray found = new JsonArray();
			synchronized (ads) {
				for (JsonObject product : ads) {
					if (product.get("categoryCode").getAsString().equalsIgnoreCase(req.get("categoryCode"))) {
						JsonObject p = new JsonObject();
						p.add("id", product.get("id"));
						p.add("name", product.get("name"));
						found.add(p);
					}
				}
			}
			JsonObject o = envelope("1", "", custId, null);
			o.add("data", found);
			return json(200, o);
		}
		case "/adLocal": {
			String[] op = operator(account.phone);
			data.addProperty("province", "全国");
			data.addProperty("yysName", op == null ? "" : op[2]);
			return ok(custId, data);
		}
		case "/adProduct": {
			int index = Integer.parseInt(req.get("productId")) - 1;
			if (index < 0 || index >= ads.size()) {
				return json(200, envelope("0", "商品不存在", custId, null));
			}
			if ("qq".equalsIgnoreCase(ads.get(index).get("categoryCode").getAsString())) {
				adQQ.put(custId, req.get("categoryCode"));
			}
			data.addProperty("orderId", "AD" + (nextAdOrder++));
			return ok(custId, data);
		}
		case "/adQQ":
			data.addProperty("value", adQQ.getOrDefault(custId, ""));
			return ok(custId, data);
		default: // "/location"
			for (Map.Entry<String, String> e : req.params.entrySet()) {
				data.addProperty(e.getKey(), e.getValue());
			}
			stored.put(req.path + "|" + custId, data);
			return ok(custId, data);
		}
	}

	// ------------------------------------------------------------------ envelope

	private static JsonObject envelope(String successful, String error, String custId, JsonObject data) {
		JsonObject o = new JsonObject();
		o.addProperty("successful", successful);
		o.addProperty("errorDescription", error);
		if (custId != null) {
			o.addProperty("custId", custId);
		}
		if (data != null) {
			o.add("data", data);
		}
		return o;
	}

	private static Resp ok(String custId, JsonObject data) {
		return json(200, envelope("1", "", custId, data));
	}

	private static Resp json(int status, JsonObject o) {
		Resp r = text(status, o.toString());
		r.type = "application/json;charset=UTF-8";
		return r;
	}

	private static Resp text(int status, String s) {
		Resp r = new Resp();
		r.status = status;
		r.type = "text/plain;charset=UTF-8";
		r.body = s.getBytes(StandardCharsets.UTF_8);
		return r;
	}

	private static Resp bytes(String type, byte[] b) {
		Resp r = new Resp();
		r.type = type;
		r.body = b;
		return r;
	}

	// ------------------------------------------------------------------ request parsing

	private static Req parse(HttpExchange ex) throws IOException {
		Req req = new Req();
		req.method = ex.getRequestMethod().toUpperCase();
		req.path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
		req.token = ex.getRequestHeaders().getFirst("token");
		parseForm(ex.getRequestURI().getRawQuery(), req.params);
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		type = type == null ? "" : type;
		if (type.startsWith("multipart/form-data")) {
			String boundary = type.substring(type.indexOf("boundary=") + 9);
			if (boundary.indexOf(';') >= 0) {
				boundary = boundary.substring(0, boundary.indexOf(';'));
			}
			parseMultipart(body, boundary.replace("\"", "").trim(), req);
		} else if (body.length > 0) {
			String text = new String(body, StandardCharsets.UTF_8);
			if (text.trim().startsWith("{")) {
				req.json = text;
				for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
					if (e.getValue().isJsonPrimitive()) {
						req.params.put(e.getKey(), e.getValue().getAsString());
					}
				}
			} else {
				parseForm(text, req.params);
			}
		}
		return req;
	}

	private static void parseForm(String s, Map<String, String> into) throws IOException {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			if (!k.isEmpty()) {
				into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
			}
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Req req) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the boundary
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(body, delim, start);
			if (headerEnd < 0 || next < 0) {
				break;
			}
			String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
			byte[] content = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
			System.arraycopy(body, headerEnd + 4, content, 0, content.length);
			String name = attribute(headers, "name");
			if (name != null) {
				if (attribute(headers, "filename") != null) {
					req.files.put(name, content);
				} else {
					req.params.put(name, new String(content, StandardCharsets.UTF_8));
				}
			}
			pos = next;
		}
	}

	private static String attribute(String headers, String attr) {
		int i = headers.indexOf(" " + attr + "=\"");
		if (i < 0) {
			i = headers.indexOf(";" + attr + "=\"");
		}
		if (i < 0) {
			return null;
		}
		int s = i + attr.length() + 3;
		return headers.substring(s, headers.indexOf('"', s));
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	// ------------------------------------------------------------------ captcha picture

	/** 3x5 pixel digits, one row of three bits per entry. */
	private static final int[][] DIGITS = { { 7, 5, 5, 5, 7 }, { 2, 6, 2, 2, 7 }, { 7, 1, 7, 4, 7 },
			{ 7, 1, 7, 1, 7 }, { 5, 5, 7, 1, 1 }, { 7, 4, 7, 1, 7 }, { 7, 4, 7, 5, 7 }, { 7, 1, 1, 1, 1 },
			{ 7, 5, 7, 5, 7 }, { 7, 5, 7, 1, 7 } };

	/** A grey-scale PNG of the code, each font pixel drawn as a 6x6 block. */
	static byte[] png(String code) {
		int scale = 6, w = (code.length() * 4 + 1) * scale, h = 7 * scale;
		byte[] raw = new byte[h * (w + 1)];
		for (int y = 0; y < h; y++) {
			raw[y * (w + 1)] = 0; // filter: none
			for (int x = 0; x < w; x++) {
				int cx = x / scale - 1, cy = y / scale - 1, digit = cx / 4, col = cx % 4;
				boolean ink = cx >= 0 && cy >= 0 && cy < 5 && digit < code.length() && col < 3
						&& ((DIGITS[code.charAt(digit) - '0'][cy] >> (2 - col)) & 1) == 1;
				raw[y * (w + 1) + 1 + x] = (byte) (ink ? 0x20 : 0xF0);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' }, 0, 8);
		byte[] ihdr = { 0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 0, 0, 0, 0 };
		chunk(out, "IHDR", ihdr);
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!deflater.finished()) {
			z.write(buf, 0, deflater.deflate(buf));
		}
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
		writeInt(out, data.length);
		out.write(t, 0, 4);
		out.write(data, 0, data.length);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		writeInt(out, (int) crc.getValue());
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}

	private static void log(String msg) {
		System.out.println("[AlrozoServer] " + msg);
	}
}
