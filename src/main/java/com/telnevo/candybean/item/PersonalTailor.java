/*
 * Holds one record as private fields, each read and written only through a matching getter and
 * setter that copy the value in or out with no checks, conversion or derived values. Unset fields
 * keep Java defaults: 0 for int and long, 0.0 for gprice, and null for each String. TailorNodeItem
 * carries one instance as custominfo next to its list of TailorNode, so renaming a field or
 * accessor here also changes what that wrapper exposes.
 */
package com.telnevo.candybean.item;

public class PersonalTailor {
	private int gid;
	private String gicon;
	private String icon;
	/**
	 * Stored as a double, unlike price, which is an int; converting between the two can
	 * lose the fractional part.
	 */
	private double gprice;
	private String cname;
	private String path;
	private String modality;
	private String rhead;
	private String shead;
	private int type;
	private String sname;
	private int price;
	/**
	 * rid, sid, gid and id are separate ints, and setting one never changes another, so callers
	 * must keep any link between them themselves.
	 */
	private int rid;
	private String rname;
	private String rmobile;
	private String smobile;
	/**
	 * rcvruid and spnsruid are ints, while UserInfo keeps userID as a long, so copying a UserInfo
	 * id into either needs a narrowing cast that breaks values above Integer.MAX_VALUE.
	 */
	private int rcvruid;
	private int sid;
	private int spnsruid;
	/**
	 * Kept as long, while ctime is an int; the two must not be assumed to share a unit
	 * or range.
	 */
	private long time;
	private int state;
	private int achieve;
	private int ctime;
	private String dream;
	/**
	 * lasttime and servertime are longs set independently, and no method here compares them with
	 * time or ctime.
	 */
	private long lasttime;
	private int id;
	private String dispute;
	private long servertime;
	/**
	 * friend is an int, not a boolean, and no mapping of its values appears here; it starts at 0.
	 */
	private int friend;
	
	

	public int getFriend() {
		return friend;
	}

	public void setFriend(int friend) {
		this.friend = friend;
	}

	public long getServertime() {
		return servertime;
	}

	public void setServertime(long servertime) {
		this.servertime = servertime;
	}

	public String getDispute() {
		return dispute;
	}

	public void setDispute(String dispute) {
		this.dispute = dispute;
	}

	public int getSid() {
		return sid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public int getSpnsruid() {
		return spnsruid;
	}

	public void setSpnsruid(int spnsruid) {
		this.spnsruid = spnsruid;
	}

	public int getRcvruid() {
		return rcvruid;
	}

	public void setRcvruid(int rcvruid) {
		this.rcvruid = rcvruid;
	}

	public String getRhead() {
		return rhead;
	}

	public void setRhead(String rhead) {
		this.rhead = rhead;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public int getState() {
		return state;
	}

	/**
	 * Accepts any int, and no set of allowed states is checked.
	 */
	public void setState(int state) {
		this.state = state;
	}

	public int getAchieve() {
		return achieve;
	}

	public void setAchieve(int achieve) {
		this.achieve = achieve;
	}

	public String getRname() {
		return rname;
	}

	public void setRname(String rname) {
		this.rname = rname;
	}

	public String getShead() {
		return shead;
	}

	public void setShead(String shead) {
		this.shead = shead;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSname() {
		return sname;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

	public int getRid() {
		return rid;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public int getCtime() {
		return ctime;
	}

	public void setCtime(int ctime) {
		this.ctime = ctime;
	}

	public String getDream() {
		return dream;
	}

	public void setDream(String dream) {
		this.dream = dream;
	}

	public String getModality() {
		return modality;
	}

	public void setModality(String modality) {
		this.modality = modality;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getLasttime() {
		return lasttime;
	}

	public void setLasttime(long lasttime) {
		this.lasttime = lasttime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getGicon() {
		return gicon;
	}

	public void setGicon(String gicon) {
		this.gicon = gicon;
	}

	public double getGprice() {
		return gprice;
	}

	/**
	 * Stores the double as given, including negative, NaN or infinite values, and nothing rounds
	 * it or keeps it in step with price.
	 */
	public void setGprice(double gprice) {
		this.gprice = gprice;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getSmobile() {
		return smobile;
	}

	public void setSmobile(String smobile) {
		this.smobile = smobile;
	}

	public String getRmobile() {
		return rmobile;
	}

	public void setRmobile(String rmobile) {
		this.rmobile = rmobile;
	}

}
