/*
 * Holds one user row as seven String values, with two ways to build it: a full constructor, and a
 * shorter one that omits active. Getters and setters read or overwrite each value directly, with
 * no parsing of currentbalnce and no checking of any field.
 */
package solnono.recharge.solnono.Model;

public class Userlistmenu {
    /**
     * All seven fields have package access and start as null until a constructor or setter assigns
     * them.
     */
    String id,name,emaile,phonnumber,usertype,currentbalnce,active;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Sets all seven fields, active included.
     */
    public Userlistmenu(String id, String name, String emaile, String phonnumber, String usertype, String currentbalnce, String active) {
        this.id = id;
        this.name = name;
        this.emaile = emaile;
        this.phonnumber = phonnumber;
        this.usertype = usertype;
        this.currentbalnce = currentbalnce;
        this.active = active;
    }

    /**
     * Leaves active unset, so getActive returns null until setActive is called; code reading
     * active must handle that case for rows built here.
     */
    public Userlistmenu(String id, String name, String emaile, String phonnumber, String usertype, String currentbalnce) {
        this.id = id;
        this.name = name;
        this.emaile = emaile;
        this.phonnumber = phonnumber;
        this.usertype = usertype;
        this.currentbalnce = currentbalnce;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmaile() {
        return emaile;
    }

    public void setEmaile(String emaile) {
        this.emaile = emaile;
    }

    public String getPhonnumber() {
        return phonnumber;
    }

    public void setPhonnumber(String phonnumber) {
        this.phonnumber = phonnumber;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getCurrentbalnce() {
        return currentbalnce;
    }

    public void setCurrentbalnce(String currentbalnce) {
        this.currentbalnce = currentbalnce;
    }
}
