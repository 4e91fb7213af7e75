/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package se.velrivik.livescore.remote;

class JsonRemoteService$1 {
}
