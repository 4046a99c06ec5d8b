/*
 * A user with an ID and a name; the one-argument constructor reuses the ID as the name, so new
 * ZegoUser("user1") has the name "user1".
 */
package im.zego.zegoexpress.entity;

/**
 * 用户对象
 */
public class ZegoUser {
    public String userID;
    public String userName;

    public ZegoUser(String userID) {
        this.userID = userID;
        this.userName = userID;
    }

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
