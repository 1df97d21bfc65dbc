/*
 * Holds the payload of the profile calls: a result code and several optional profile parts. Each
 * part is null unless the response filled it.
 */
package com.telnevo.candybean.item;

/**
 * Payload of BaseEntity. Each show!* call fills one of the parts; the update!* calls
 * fill only result.
 */
public class DataBase {
	/**
	 * The result code; 0 when absent.
	 */
	private int result;
	private UserInfo user;
	private BasicData basicData;
	private LivingCondition livingCondition;
	/**
	 * The field is named happinyDeclaration, and its accessors use that same name.
	 */
	private Declaration happinyDeclaration;
	private DateCol dateCollection;
	private DatingObj datingObject;
	private PerInfo personalityInformation;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public UserInfo getUser() {
		return user;
	}

	public void setUser(UserInfo user) {
		this.user = user;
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

	public Declaration getHappinyDeclaration() {
		return happinyDeclaration;
	}

	public void setHappinyDeclaration(Declaration happinyDeclaration) {
		this.happinyDeclaration = happinyDeclaration;
	}

	public DateCol getDateCollection() {
		return dateCollection;
	}

	public void setDateCollection(DateCol dateCollection) {
		this.dateCollection = dateCollection;
	}

	public DatingObj getDatingObject() {
		return datingObject;
	}

	public void setDatingObject(DatingObj datingObject) {
		this.datingObject = datingObject;
	}

	public PerInfo getPersonalityInformation() {
		return personalityInformation;
	}

	public void setPersonalityInformation(PerInfo personalityInformation) {
		this.personalityInformation = personalityInformation;
	}
}
