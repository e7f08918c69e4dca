// Stand-in for a renamed library internal: a payload to convert.
package models;

public class Payload {
}
