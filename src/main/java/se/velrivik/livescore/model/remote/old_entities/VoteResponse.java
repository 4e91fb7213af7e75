/*
 * Holds a vote answer as five fields plus a separate response string, and converts between the
 * object and a semicolon-joined text form. fromString parses that text into the five fields and
 * toString writes them back. equals and hashCode compare only those five fields, so the response
 * string never affects equality.
 */
package se.velrivik.livescore.model.remote.old_entities;

public class VoteResponse {

    /**
     * Set only through setResponse. It is not part of the text form, equals or hashCode.
     */
    private String response;

    private String type;
    private String name;
    private String domain;
    private Long domainId;
    private String subdomain;

    public VoteResponse(String type, String name, String domain, Long domainId, String subdomain) {
        super();
        this.type = type;
        this.name = name;
        this.domain = domain;
        this.domainId = domainId;
        this.subdomain = subdomain;
    }


    /**
     * Always returns a new object. Null input, or text that does not split into exactly five
     * ';'-separated parts, leaves every field null instead of failing.
     */
    public static VoteResponse fromString(String voteResponse) {
        VoteResponse result = new VoteResponse();
        if (voteResponse == null) {
            return result;
        }
        if (voteResponse.contains(";")) {
            // String.split drops trailing empty parts, so "a;b;c;7;" gives four parts and is
            // rejected, while "a;;c;7;s" is accepted with an empty name.
            String[] parts = voteResponse.split(";");
            if (parts.length == 5) {
                result.type = parts[0];
                result.name = parts[1];
                result.domain = parts[2];
                // Long.decode also accepts hex and octal forms: "0x1F" gives 31 and "010" gives 8.
                // A non-numeric part throws NumberFormatException out of fromString.
                result.domainId = Long.decode(parts[3]);
                result.subdomain = parts[4];
            }
        }
        return result;
    }



    @Override
    public boolean equals(Object o) {

        if (this == o) return true;

        if (o == null || VoteResponse.class != o.getClass()) return false;

        VoteResponse that = (VoteResponse)o;

        if (this.domain == null) {
            if (that.domain != null) {
                return false;
            }
        } else if (!this.domain.equals(that.domain)) {
            return false;
        }


        if (this.domainId == null) {
            if (that.domainId != null) {
                return false;
            }
        } else if (!this.domainId.equals(that.domainId)) {
            return false;
        }


        if (this.name == null) {
            if (that.name != null) {
                return false;
            }
        } else if (!this.name.equals(that.name)) {
            return false;
        }


        if (this.subdomain == null) {
            if (that.subdomain != null) {
                return false;
            }
        } else if (!this.subdomain.equals(that.subdomain)) {
            return false;
        }


        if (this.type == null) {
            if (that.type != null) {
                return false;
            }
        } else if (!this.type.equals(that.type)) {
            return false;
        }


        return true;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Uses the same five fields as equals, counting each null as 0, so equal objects always get
     * equal hash codes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.domain == null) ? 0 : this.domain.hashCode());
        result = prime * result + ((this.domainId == null) ? 0 : this.domainId.hashCode());
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + ((this.subdomain == null) ? 0 : this.subdomain.hashCode());
        result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());

        return result;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Produces the text that fromString reads. It round-trips only when no field contains ';' and
     * domainId is not null, because a null prints as "null", which Long.decode cannot read.
     */
    @Override
    public String toString() {
        return type + ";" + name + ";" + domain + ";" + domainId + ";" + subdomain;
    }

    /**
     * fromString starts from this constructor, so every field begins null.
     */
    public VoteResponse() {
        super();
    }
}
