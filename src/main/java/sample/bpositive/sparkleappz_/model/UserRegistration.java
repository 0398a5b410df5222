/*
 * A plain mutable holder for the first register step's input. Each field has a matching getter and
 * setter with no checks, so nulls and any text pass through unchanged between the two steps.
 */
package sample.bpositive.sparkleappz_.model;

import android.net.Uri;

/**
 * What the first register step collects and hands to the second.
 */
public class UserRegistration {

    private String name;
    private String birthdate;
    /**
     * Age is kept as text beside the birthdate. Nothing here computes one from the other, so the
     * two disagree if only one is set.
     */
    private String age;
    private String gender;
    private String address;
    private String city;
    private String phone;
    private String email;
    /**
     * Stored as a plain String exactly as set, with no transformation in this class.
     */
    private String pass;
    /**
     * The picture is kept as a Uri reference, not as its bytes, so reading it later depends on the
     * content it points to still being reachable.
     */
    private Uri uri;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
