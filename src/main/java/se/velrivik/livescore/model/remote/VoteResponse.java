/*
 * Value object holding one vote's type, name, domain, domain id and subdomain, with a
 * semicolon-joined text form that fromString reads back. Equality, hashing and the text form all
 * use only those five fields. response is kept apart from them and is set only through its setter.
 * Two objects that differ only in response are therefore equal, and response is lost in a
 * toString/fromString round trip.
 */
package se.velrivik.livescore.model.remote;

public class VoteResponse {
	private String response;
	private String type;
	private String name;
	private String domain;
	private Long domainId;
	private String subdomain;

	public VoteResponse() {
	}

	public VoteResponse(String type, String name, String domain, Long domainId,
			String subdomain) {
		super();
		this.type = type;
		this.name = name;
		this.domain = domain;
		this.domainId = domainId;
		this.subdomain = subdomain;
	}

	@Override
	public int hashCode() {
		// Combines the same five fields that equals compares, using the usual multiplier of 31 and
		// treating null as 0, so equal objects get equal hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((domain == null) ? 0 : domain.hashCode());
		result = prime * result
				+ ((domainId == null) ? 0 : domainId.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result
				+ ((subdomain == null) ? 0 : subdomain.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		VoteResponse other = (VoteResponse) obj;
		if (domain == null) {
			if (other.domain != null)
				return false;
		} else if (!domain.equals(other.domain))
			return false;
		if (domainId == null) {
			if (other.domainId != null)
				return false;
		} else if (!domainId.equals(other.domainId))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (subdomain == null) {
			if (other.subdomain != null)
				return false;
		} else if (!subdomain.equals(other.subdomain))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Null fields print as the text "null". A semicolon inside any field shifts the columns
		// that fromString reads.
		return type + ";" + name + ";" + domain + ";" + domainId + ";"
				+ subdomain;
	}

	/**
	 * Parses the semicolon separated format written by {@link #toString()}.
	 */
	public static VoteResponse fromString(String string) {
		VoteResponse vr = new VoteResponse();
		// Input with no semicolon, including null, gives an empty object rather than an error.
		if (string != null && string.contains(";")) {
			// String.split drops trailing empty pieces. A value with an empty subdomain, such as
			// "t;n;d;7;", splits into four pieces, so no fields are set.
			String[] vals = string.split(";");
			if(vals.length==5){
				vr.type=vals[0];
				vr.name=vals[1];
				vr.domain=vals[2];
				// Only domainId turns "null" back into null; the string fields keep the literal
				// text "null". Long.decode also accepts forms like "0x1F" and throws
				// NumberFormatException on non-numeric text.
				vr.domainId="null".equals(vals[3]) ? null : Long.decode(vals[3]);
				vr.subdomain=vals[4];
			}
		}
		return vr;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

}
