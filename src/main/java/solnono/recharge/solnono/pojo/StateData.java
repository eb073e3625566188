/*
 * Gson-mapped state entry holding a name and a code, both strings.
 */
package solnono.recharge.solnono.pojo;

public class StateData {

    private String StateName;
    /**
     * Statecode has a lower-case c, unlike StateName, and Gson needs the exact key.
     */
    private String Statecode;

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public String getStatecode() {
        return Statecode;
    }

    public void setStatecode(String Statecode) {
        this.Statecode = Statecode;
    }
}
