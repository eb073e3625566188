/*
 * Declares no fields, so Gson maps any JSON object into it and keeps nothing.
 */
package solnono.recharge.solnono.pojo;

public class PakagePojo {
}
