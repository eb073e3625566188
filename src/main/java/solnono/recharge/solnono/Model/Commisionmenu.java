/*
 * Mutable holder for one commission row. It has only the implicit no-argument constructor and a
 * getter and setter pair for each field.
 */
package solnono.recharge.solnono.Model;

/**
 * One commission row: id holds the margin kind (Flat, Percent or Range), id2 the slab id.
 */
public class Commisionmenu {
    /**
     * Each field reads null until its setter runs, because nothing here assigns a default. A
     * comparison of id against a margin kind should therefore put the literal first.
     */
    String id,commiion,opname,optype,marjintype,id2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommiion() {
        return commiion;
    }

    public void setCommiion(String commiion) {
        this.commiion = commiion;
    }

    public String getOpname() {
        return opname;
    }

    public void setOpname(String opname) {
        this.opname = opname;
    }

    public String getOptype() {
        return optype;
    }

    public void setOptype(String optype) {
        this.optype = optype;
    }

    public String getMarjintype() {
        return marjintype;
    }

    public void setMarjintype(String marjintype) {
        this.marjintype = marjintype;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }
}
