/*
 * Empty standalone class that extends only Object and declares no members.
 */
package app.model2;

public class Card {

}
