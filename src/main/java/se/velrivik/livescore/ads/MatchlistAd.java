/*
 * Jackson subtype named "matchlist" of ListTopperAd; it adds no fields of its own.
 */
package se.velrivik.livescore.ads;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

import se.velrivik.livescore.model.remote.old_entities.ListTopperAd;

@JsonTypeName("matchlist")
public class MatchlistAd extends ListTopperAd implements Serializable
{
}
