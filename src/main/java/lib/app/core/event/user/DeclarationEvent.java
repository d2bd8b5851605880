package lib.app.core.event.user;

/**
 * Posted on the app bus when the personal declaration is edited.
 */
public class DeclarationEvent {
    public int type;
    public String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
