/*
 * Plain data holder for a user record, with a no-argument constructor and a getter and setter for
 * each field, the shape Firebase's object mapping reads and writes. It also feeds list rows
 * through the NearBy lines. All eighteen fields are strings, including age, coordinates and dates,
 * so callers parse them themselves.
 */
package sample.bpositive.sparkleappz.frags;

import sample.bpositive.sparkleappz_.model.NearBy;

/**
 * A registered user as stored under users/&lt;uid&gt;; every value is a string. In lists it shows
 * the name, the road distance once known, and the blood group.
 */
public class UserRegistrationFireBase implements NearBy {

    /**
     * uid and id are separate fields, and this class never derives one from the other.
     */
    private String uid;
    private String name;
    private String birthdate;
    private String age;
    private String gender;
    private String image;
    private String address;
    /**
     * Coordinates are kept as strings; anything that computes a distance must parse them into
     * numbers first.
     */
    private String latitude;
    private String longitude;
    private String city;
    private String phone;
    private String bgroup;
    /**
     * Dates are free-form strings, and this class enforces no format on them.
     */
    private String lastDonateDate;
    private String mProblem;
    private String id;
    private String email;
    private String state;
    private String currentLoc;

    /**
     * The no-argument constructor leaves every field null; a mapper that builds the object first
     * and then calls the setters relies on it.
     */
    public UserRegistrationFireBase() {
    }

    /**
     * Parameters follow the field order. Since all of them are strings, swapping two arguments
     * still compiles, so check the order against the field list.
     */
    public UserRegistrationFireBase(String uid, String name, String birthdate, String age, String gender, String image, String address, String latitude, String longitude, String city, String phone, String bgroup, String lastDonateDate, String mProblem, String id, String email, String state, String currentLoc) {
        this.uid = uid;
        this.name = name;
        this.birthdate = birthdate;
        this.age = age;
        this.gender = gender;
        this.image = image;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.phone = phone;
        this.bgroup = bgroup;
        this.lastDonateDate = lastDonateDate;
        this.mProblem = mProblem;
        this.id = id;
        this.email = email;
        this.state = state;
        this.currentLoc = currentLoc;
    }

    /**
     * getLine1 to getLine3 are what list rows display for this user; the setters below notify no
     * view when values change.
     */
    @Override
    public String getLine1() {
        // The first line is the name as stored, and it is null when the record has no name.
        return name;
    }

    @Override
    public String getLine2() {
        // Returns an empty string rather than null, so the middle line shows as blank.
        return "";
    }

    @Override
    public String getLine3() {
        // The third line is bgroup exactly as stored, with no formatting.
        return bgroup;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBgroup() {
        return bgroup;
    }

    public void setBgroup(String bgroup) {
        this.bgroup = bgroup;
    }

    public String getLastDonateDate() {
        return lastDonateDate;
    }

    public void setLastDonateDate(String lastDonateDate) {
        this.lastDonateDate = lastDonateDate;
    }

    public String getMProblem() {
        return mProblem;
    }

    public void setMProblem(String mProblem) {
        this.mProblem = mProblem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCurrentLoc() {
        return currentLoc;
    }

    public void setCurrentLoc(String currentLoc) {
        this.currentLoc = currentLoc;
    }
}
