/*
 * Holds a profile's fifteen answer fields, all Strings, with one getter and one setter per field.
 * Nothing is computed or checked, so each getter returns exactly what its setter last stored. No
 * accessor touches more than its own field, so the fields can be filled in any order. The class
 * implements Serializable, so a whole instance can be written and restored through Java object
 * serialization. A new instance has every field null, so code that reads one before it is filled
 * must handle null.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;

/**
 * Every field is a String, so serializing an instance needs no other class; adding a field of a
 * type that is not Serializable would make writing an instance fail with NotSerializableException.
 */
public class Declaration implements Serializable {
    /**
     * No field has an initial value; each stays null until its setter is called, and a setter
     * given null stores null.
     */
    private String consumptionView;
    private String marriageAttitude;
    private String economicsStatus;
    private String workAttitude;
    private String hygieneAttitude;
    private String keepPetAttitude;
    private String careQuality;
    private String relationshipBetweenAttitude;
    private String alongMostImportant;
    private String allowSpecificFriend;
    private String moveElsewhere;
    private String wantChild;
    private String bearHousework;
    private String travel;
    private String familyStatus;

    public String getConsumptionView() {
        return consumptionView;
    }

    /**
     * Setters assign the reference directly, with no trimming, length check or null check, so an
     * empty or blank string is kept as given; the same holds for every setter below.
     */
    public void setConsumptionView(String consumptionView) {
        this.consumptionView = consumptionView;
    }

    public String getMarriageAttitude() {
        return marriageAttitude;
    }

    public void setMarriageAttitude(String marriageAttitude) {
        this.marriageAttitude = marriageAttitude;
    }

    public String getEconomicsStatus() {
        return economicsStatus;
    }

    public void setEconomicsStatus(String economicsStatus) {
        this.economicsStatus = economicsStatus;
    }

    public String getWorkAttitude() {
        return workAttitude;
    }

    public void setWorkAttitude(String workAttitude) {
        this.workAttitude = workAttitude;
    }

    public String getHygieneAttitude() {
        return hygieneAttitude;
    }

    public void setHygieneAttitude(String hygieneAttitude) {
        this.hygieneAttitude = hygieneAttitude;
    }

    public String getKeepPetAttitude() {
        return keepPetAttitude;
    }

    public void setKeepPetAttitude(String keepPetAttitude) {
        this.keepPetAttitude = keepPetAttitude;
    }

    public String getCareQuality() {
        return careQuality;
    }

    public void setCareQuality(String careQuality) {
        this.careQuality = careQuality;
    }

    public String getRelationshipBetweenAttitude() {
        return relationshipBetweenAttitude;
    }

    public void setRelationshipBetweenAttitude(String relationshipBetweenAttitude) {
        this.relationshipBetweenAttitude = relationshipBetweenAttitude;
    }

    public String getAlongMostImportant() {
        return alongMostImportant;
    }

    public void setAlongMostImportant(String alongMostImportant) {
        this.alongMostImportant = alongMostImportant;
    }

    public String getAllowSpecificFriend() {
        return allowSpecificFriend;
    }

    public void setAllowSpecificFriend(String allowSpecificFriend) {
        this.allowSpecificFriend = allowSpecificFriend;
    }

    public String getMoveElsewhere() {
        return moveElsewhere;
    }

    public void setMoveElsewhere(String moveElsewhere) {
        this.moveElsewhere = moveElsewhere;
    }

    public String getWantChild() {
        return wantChild;
    }

    public void setWantChild(String wantChild) {
        this.wantChild = wantChild;
    }

    public String getBearHousework() {
        return bearHousework;
    }

    public void setBearHousework(String bearHousework) {
        this.bearHousework = bearHousework;
    }

    public String getTravel() {
        return travel;
    }

    public void setTravel(String travel) {
        this.travel = travel;
    }

    public String getFamilyStatus() {
        return familyStatus;
    }

    public void setFamilyStatus(String familyStatus) {
        this.familyStatus = familyStatus;
    }
}
