/*
 * Holds a user's profile as Gson maps it from JSON: names, image, contact details, id and a
 * session token. The getters and setters use snake_case names over camelCase fields. Most fields
 * are private, while lastName has package access.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class UserDetails {
    /**
     * The field userName takes the JSON key first_name. As a result getUser_name and setUser_name
     * read and write the first name, and the last name is kept separately in lastName.
     */
    @SerializedName("first_name")
   private String userName;
    @SerializedName("last_name")
    String lastName;
    @SerializedName("profile_image")
   private String profileImage;
    @SerializedName("mobile_number")
   private String mobileNumber;
    @SerializedName("email")
   private String email;
    @SerializedName("address")
   private String address;
    @SerializedName("id")
   private String id;
    /**
     * Filled from the JSON key session_token. This is kept apart from the token field of
     * UserDetailsModel, and nothing here syncs the two values.
     */
    @SerializedName("session_token")
   private String sessionToken;

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getLast_name() {
        return lastName;
    }

    public String getMobile_number() {
        return mobileNumber;
    }

    public String getProfile_image() {
        return profileImage;
    }

    public String getSession_token() {
        return sessionToken;
    }

    public String getUser_name() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_name(String last_name) {
        this.lastName = last_name;
    }

    public void setMobile_number(String mobile_number) {
        this.mobileNumber = mobile_number;
    }

    public void setProfile_image(String profile_image) {
        this.profileImage = profile_image;
    }

    public void setSession_token(String session_token) {
        this.sessionToken = session_token;
    }

    public void setUser_name(String user_name) {
        this.userName = user_name;
    }
}
