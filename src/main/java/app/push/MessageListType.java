package app.push;

import java.util.Map;

final class MessageListType extends b.f.a.c.a_2<Map<String, String>> {
}
