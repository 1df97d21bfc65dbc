/*
 * Carries one user's profile as a Serializable bean: scalar fields, references to nested objects
 * such as Gift, Declaration, DateCol, DatingObj, PerInfo, LivingCondition and BasicData, and lists
 * of VideosItem and ImagesItem. Each accessor reads or writes its field directly, so photoSize,
 * videoSize, signatureSize and dynamicSize are set on their own and are never derived from or
 * checked against any list or String. No serialVersionUID is declared, so Java computes one from
 * the class shape, and adding, removing or retyping a field changes it. Serializing an instance
 * also requires every non-null object it references to be serializable.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {
	/**
	 * A long, while uid in Personality is an int; casting it down breaks values above
	 * Integer.MAX_VALUE.
	 */
	private long userID;							//用户id
	private String nickName;						//昵称
	/**
	 * No range is enforced, so any int is accepted, and it defaults to 0.
	 */
	private int creditDegree;
	private int gender;
	/**
	 * Declared as ArrayList, unlike video and photo, which accept any List.
	 */
	private ArrayList<String> userAttribute;
	private String headImg; 						//头像
	private String birthday;						//生日
	/**
	 * appointmentGift and customGift are independent references, so they may point to the same
	 * Gift or both be null.
	 */
	private Gift appointmentGift;					//预约的礼品
	private Gift customGift;						//定制的礼品
	private String personalSignature;				//个性签名
	/**
	 * No unit or time zone is fixed here, and nothing in this class compares it with another
	 * field.
	 */
	private long lastOperation;						//最后一次操作时间
	private double distance;						//距离
	/**
	 * Kept apart from birthday, and setting one never recomputes the other, so the two can
	 * disagree.
	 */
	private int age;
	private String dynamic;
	/**
	 * signature and personalSignature are unrelated fields, so code reading one never sees values
	 * written to the other.
	 */
	private String signature;
	private int photoSize;
	private int videoSize;
	/**
	 * Typed as List, so a setter may receive an unmodifiable or fixed-size list, and adding to
	 * what the getter returns then throws UnsupportedOperationException.
	 */
	private List<VideosItem> video;
	private List<ImagesItem> photo;
	private int signatureSize;
	private Declaration happinyDeclaration;
	private DateCol dateCollection;
	private DatingObj datingObject;
	private PerInfo personalityInformation;
	private LivingCondition livingCondition;
	private BasicData basicData;
	private int dynamicSize;
	/**
	 * The only field with an initializer, so each new instance reports true until
	 * setChecked(false) is called.
	 */
	private boolean checked = true;
	private int relation;
	private String wantToSay;
	private long createTime;
	private String referenceWorks;
	private String currentResidence;
	
	

	public int getSignatureSize() {
		return signatureSize;
	}
	public void setSignatureSize(int signatureSize) {
		this.signatureSize = signatureSize;
	}
	
	
	
	public int getDynamicSize() {
		return dynamicSize;
	}
	public void setDynamicSize(int dynamicSize) {
		this.dynamicSize = dynamicSize;
	}
	public BasicData getBasicData() {
		return basicData;
	}
	public void setBasicData(BasicData basicData) {
		this.basicData = basicData;
	}
	public LivingCondition getLivingCondition() {
		return livingCondition;
	}
	public void setLivingCondition(LivingCondition livingCondition) {
		this.livingCondition = livingCondition;
	}
	public PerInfo getPersonalityInformation() {
		return personalityInformation;
	}
	public void setPersonalityInformation(PerInfo personalityInformation) {
		this.personalityInformation = personalityInformation;
	}
	public DatingObj getDatingObject() {
		return datingObject;
	}
	public void setDatingObject(DatingObj datingObject) {
		this.datingObject = datingObject;
	}
	public DateCol getDateCollection() {
		return dateCollection;
	}
	public void setDateCollection(DateCol dateCollection) {
		this.dateCollection = dateCollection;
	}
	public Declaration getHappinyDeclaration() {
		return happinyDeclaration;
	}
	public void setHappinyDeclaration(Declaration happinyDeclaration) {
		this.happinyDeclaration = happinyDeclaration;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public int getPhotoSize() {
		return photoSize;
	}
	public void setPhotoSize(int photoSize) {
		this.photoSize = photoSize;
	}
	public List<ImagesItem> getPhoto() {
		return photo;
	}
	public void setPhoto(List<ImagesItem> photo) {
		this.photo = photo;
	}
	public int getVideoSize() {
		return videoSize;
	}
	public void setVideoSize(int videoSize) {
		this.videoSize = videoSize;
	}
	public List<VideosItem> getVideo() {
		return video;
	}
	public void setVideo(List<VideosItem> video) {
		this.video = video;
	}
	public long getUserID() {
		return userID;
	}
	public void setUserID(long userID) {
		this.userID = userID;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public int getCreditDegree() {
		return creditDegree;
	}
	public void setCreditDegree(int creditDegree) {
		this.creditDegree = creditDegree;
	}
	public int getGender() {
		return gender;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public Gift getAppointmentGift() {
		return appointmentGift;
	}
	public void setAppointmentGift(Gift appointmentGift) {
		this.appointmentGift = appointmentGift;
	}
	public Gift getCustomGift() {
		return customGift;
	}
	public void setCustomGift(Gift customGift) {
		this.customGift = customGift;
	}
	public String getPersonalSignature() {
		return personalSignature;
	}
	public void setPersonalSignature(String personalSignature) {
		this.personalSignature = personalSignature;
	}
	public long getLastOperation() {
		return lastOperation;
	}
	public void setLastOperation(long lastOperation) {
		this.lastOperation = lastOperation;
	}
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public String getDynamic() {
		return dynamic;
	}
	public void setDynamic(String dynamic) {
		this.dynamic = dynamic;
	}
	public int getRelation() {
		return relation;
	}
	public void setRelation(int relation) {
		this.relation = relation;
	}
	public String getWantToSay() {
		return wantToSay;
	}
	public void setWantToSay(String wantToSay) {
		this.wantToSay = wantToSay;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public String getReferenceWorks() {
		return referenceWorks;
	}
	public void setReferenceWorks(String referenceWorks) {
		this.referenceWorks = referenceWorks;
	}
	/**
	 * Uses the is prefix because the field is boolean, so bean tools see the property as checked.
	 */
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public String getCurrentResidence() {
		return currentResidence;
	}
	public void setCurrentResidence(String currentResidence) {
		this.currentResidence = currentResidence;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this object.
	 */
	public ArrayList<String> getUserAttribute() {
		return userAttribute;
	}
	public void setUserAttribute(ArrayList<String> userAttribute) {
		this.userAttribute = userAttribute;
	}

}
