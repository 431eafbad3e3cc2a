#!/bin/sh
# Stand-in (test only): the files that point the app's host names at the backend stand-in (BackendServer) on this
# machine. Makes, once (delete the folder to redo), in app/target/backend/:
#   server.p12      the server's key and self-signed certificate (SAN: the five host names), PKCS12, password changeit
#   truststore.p12  that certificate alone, for -Djavax.net.ssl.trustStore=... -Djavax.net.ssl.trustStorePassword=changeit
#   hosts           the names mapped to 127.0.0.1, for -Djdk.net.hosts.file=...
set -eu
HOSTS="api.service.example assets.example resources.example media.example static.app.example"
PASS=changeit
OUT="$(cd "$(dirname "$0")/../.." && pwd)/app/target/backend"
if [ -f "$OUT/server.p12" ] && [ -f "$OUT/truststore.p12" ] && [ -f "$OUT/hosts" ]; then
  echo "backend-certs: $OUT is ready"; exit 0
fi
mkdir -p "$OUT"
rm -f "$OUT/server.p12" "$OUT/truststore.p12" "$OUT/server.crt" "$OUT/hosts"
SAN=$(for h in $HOSTS; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.service.example" \
  -ext "SAN=$SAN" -storetype PKCS12 -keystore "$OUT/server.p12" -storepass "$PASS" -keypass "$PASS" 2>/dev/null
keytool -exportcert -rfc -alias backend -keystore "$OUT/server.p12" -storepass "$PASS" -file "$OUT/server.crt" 2>/dev/null
keytool -importcert -noprompt -alias backend -file "$OUT/server.crt" -storetype PKCS12 \
  -keystore "$OUT/truststore.p12" -storepass "$PASS" 2>/dev/null
{ echo "127.0.0.1 localhost"; echo "127.0.0.1 $HOSTS"; } > "$OUT/hosts"
echo "backend-certs: made $OUT"
