package se.velrivik.livescore;

/**
 * Search suggestions: a recent search kept by sql/RecentSearchSuggestionsDao (its "searchsuggestions"
 * table) as the searched object's id and type, the text shown and its icon.
 */
public class SearchSuggestionProvider {

    public static class SearchSuggestion {
        private Long id;
        private Long objectType;
        private String text;
        private String icon;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getObjectType() {
            return objectType;
        }

        public void setObjectType(Long objectType) {
            this.objectType = objectType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
