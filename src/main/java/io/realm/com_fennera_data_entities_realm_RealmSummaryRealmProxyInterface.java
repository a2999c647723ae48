/*
 * Declares the read and write contract for a stored summary record with fifteen fields. Each field
 * has a realmGet$ getter and a realmSet$ setter of the same type. The distances, the percentages
 * and deduction are doubles, the four counts are ints, and type is the only String.
 */
package io.realm;

public interface com_fennera_data_entities_realm_RealmSummaryRealmProxyInterface {
    public String realmGet$type();
    public double realmGet$allDistance();
    public double realmGet$businessDistance();
    public double realmGet$personalDistance();
    public double realmGet$unClassifiedDistance();
    public double realmGet$autoClassifiedDistance();
    public double realmGet$businessPercentage();
    public double realmGet$personalPercentage();
    public double realmGet$unClassifiedPercentage();
    public double realmGet$autoClassifiedPercentage();
    /**
     * These four counts match the business, personal, unclassified and auto-classified distances
     * and percentages above. Nothing here keeps them consistent with each other, so the code that
     * sets them must do so.
     */
    public int realmGet$businessCount();
    public int realmGet$personalCount();
    public int realmGet$unClassifiedCount();
    public int realmGet$autoClassifiedTripCount();
    public double realmGet$deduction();
    /**
     * The setters follow the same order as the getters, so the nth realmSet$ writes the field that
     * the nth realmGet$ reads.
     */
    public void realmSet$type(String value);
    public void realmSet$allDistance(double value);
    public void realmSet$businessDistance(double value);
    public void realmSet$personalDistance(double value);
    public void realmSet$unClassifiedDistance(double value);
    public void realmSet$autoClassifiedDistance(double value);
    public void realmSet$businessPercentage(double value);
    public void realmSet$personalPercentage(double value);
    public void realmSet$unClassifiedPercentage(double value);
    public void realmSet$autoClassifiedPercentage(double value);
    public void realmSet$businessCount(int value);
    public void realmSet$personalCount(int value);
    public void realmSet$unClassifiedCount(int value);
    public void realmSet$autoClassifiedTripCount(int value);
    public void realmSet$deduction(double value);
}
